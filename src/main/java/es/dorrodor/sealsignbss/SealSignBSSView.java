/*
 * Hosts a full-size white SignatureView pad inside a RelativeLayout and turns what the user drew
 * into sealed output. The constructor builds the pad and attaches a SignEventRelay, so pad
 * lifecycle events reach listeners added through setOnSealSignBSSEventListener. signDocument
 * encodes the caller's hash, checks and serializes the captured strokes, and can stamp hex text
 * onto the PNG. It then posts a RefreshTask to clear the pad and passes everything to
 * SealSignRequestBuilder.sealDocument. The mode setters, a resize and refreshView all clear the
 * pad, so drawn strokes last only until one of them runs.
 */
package es.dorrodor.sealsignbss;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.provider.Settings;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

import app.dialog.Container;
import app.dialog.SignatureView;
import app.dialog.Slot;

import com.mobile.signengine.Application;

import digest.ByteEncoder;
import events.SealSignListener;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.UUID;

public class SealSignBSSView extends RelativeLayout {

    /**
     * Used for the settings lookup and for the Activity casts in signDocument, so the view is
     * expected to sit in an Activity.
     */
    private Context context = null;

    private static final String[] texts;
    /**
     * Static, so every instance shares it, and the static block resets it to null at class load.
     * While it is non-null, the stroke check in signDocument stops before it marks anything as
     * signed.
     */
    private static String token;
    private SignatureView firmaView = null;
    private boolean transparent = false;
    private boolean stylusOnly = false;
    /**
     * Set by each signDocument call and null until the first call reaches its image step.
     */
    private byte[] bytesImagenBiometrica;
    /**
     * Defaults to true, so signDocument stamps hex text onto the stored biometric image unless
     * this is turned off.
     */
    private boolean resumenEnImagenBio = true;
    /**
     * A new random UUID string for each signDocument call, which is also passed to sealDocument.
     */
    private String momento;

    public static String getToken() {
        return token;
    }

    public static void setToken(String token) {
        SealSignBSSView.token = token;
    }

    public SealSignBSSView(Context context,AttributeSet attrs) {
            super(context, attrs);
            this.context = context;
            InicializarVista();
        }



    /**
     * Inicializamos el objeto SignatureView dandole un tamaño a partir de
     * las propias vistas de la aplicacion
     */
    private void InicializarVista () {
        // -1 is MATCH_PARENT for both width and height, so the pad fills this layout.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1,-1);
        this.firmaView = new SignatureView(context);
        firmaView.setLayoutParams(params);
        firmaView.setBackgroundColor(Color.WHITE);

        //Tratamiento de los eventos
        SignEventRelay listener = new SignEventRelay(this);
        firmaView.addListener(listener);

        this.addView(firmaView);
    }

    @Override
    protected void onSizeChanged (int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w,h, oldw, oldh);

        // Only a real, non-zero size clears the pad, and any failure while clearing is ignored.
        if((firmaView!=null)&&(w>0)&&(h>0)){
            try {
                firmaView.clearSignature();
            } catch (Exception ex){
            }
        }
    }


    // GETTERS & SETTERS
    public byte[] getBiometricImage(){
        return bytesImagenBiometrica;
    }

    public String getBiometricInstance(){
        return momento;
    }

    public void setDocumentHashInImage(boolean enable){
        resumenEnImagenBio = enable;

    }

    /**
     * Changing the input mode throws away any strokes already drawn; setTransparentSignature
     * follows the same rule.
     */
    public void setStylusOnly(boolean is){
        this.stylusOnly = is;
        if(firmaView!=null){
            firmaView.setStylusOnly(is);
            try{
                firmaView.clearSignature();
            } catch (Exception ex){
            }
        }
    }

    public void setTransparentSignature (boolean is){
        this.transparent = is;
        if(firmaView!=null){
            firmaView.setTransparent(is);
            try{
                firmaView.clearSignature();
            } catch (Exception ex){
            }
        }
    }

    //Firma, sellado y tratamiento de bytes de firma biometrica

    public byte[] signDocument(byte[] hash) throws Exception {

        // huellaFinal has the length given by encoder.size() and holds the encoded form of hash. A
        // null hash fails at hash.length.
        byte []huellaFinal;

        int b;
        StringBuffer firmddG;

        String cabeceraEnviar = getToken();
        String valorAjuste = null;
        String proveedor= null;
        //Se recupera el ajuste seguro del dispositivo y el paquete que realiza la llamada

        try {
            // Both lookups are best effort. A failure is logged with texts[9] as the tag,
            // valorAjuste or proveedor stays null, and signing carries on.
            valorAjuste = Settings.Secure.getString(this.context.getContentResolver(),
                    texts[0]);
            proveedor = ((Activity) context).getCallingPackage();
            // getCallingPackage is null when the Activity was not started for a result, so the
            // app's own package name is used in its place.
            if (proveedor == null) {
                proveedor = ((Activity) context).getApplication().getPackageName();
            }

        } catch (Exception ex) {
            Log.w(texts[9], texts[8]);
            ex.printStackTrace();
        }
        //Se obtiene el identificador de instancia
        momento = String.valueOf(UUID.randomUUID());
        ByteEncoder encoder = new ByteEncoder();
        huellaFinal = new byte[encoder.size()];
        encoder.encode(hash, 0, hash.length);
        encoder.finish(huellaFinal, 0);

        //Request Builder
        SealSignRequestBuilder request = new SealSignRequestBuilder(this,huellaFinal,null);

        byte []bres;
        try{
            // Obtención de los datos de firma
            Container contenedor = firmaView.buildSignatureData();
                // An empty container and an unsigned pad both throw NegativeArraySizeException
                // only as an internal signal. The catch below turns it into a plain Exception with
                // texts[4] as its message.
                if(contenedor.entries.items.length == 0) {
                    throw new NegativeArraySizeException(texts[7]);
                }
                int firmado=0;
                // The loop reads the slots of the first entry, and the first slot whose first byte
                // is non-zero sets firmado to 1. Empty slots are skipped. A non-null token ends
                // the loop at once and leaves firmado at 0.
                for(Slot firm: contenedor.entries.items[0].body.list.slots) {
                    if (cabeceraEnviar != null) {
                        break;
                    }
                    if (firm.bytes.length > 0){
                            if (firm.bytes[0] != 0) {
                                    firmado = 1;
                                    break;
                                }
                    }
                    }


            if (firmado!=1) {
                throw new NegativeArraySizeException(texts[6]);
            }

            // The strokes are serialized only after the check passes, and these bytes go to
            // sealDocument.
            bres = contenedor.serialize();

        } catch (NegativeArraySizeException ex){
            ex.printStackTrace();
            throw new Exception(texts[4]);

        }

        /*****
         * SE OBTIENE LA IMAGEN DE SALIDA Y SE AÑADEN LOS BYTES DE HUELLA FINAL
         */
        byte [] bytesImageIn = firmaView.toPngBytes();

        // The decoded PNG is copied to a mutable ARGB_8888 bitmap because a Canvas needs a mutable
        // bitmap. The decoded original is recycled once it has been copied.
        if(resumenEnImagenBio) {
            Bitmap dibuja1 = BitmapFactory.decodeByteArray(bytesImageIn, 0, bytesImageIn.length);
            Bitmap bitw = dibuja1.copy(Bitmap.Config.ARGB_8888, true);
            dibuja1.recycle();
            // ahora escribo el texto
            firmddG = new StringBuffer();
            // Each byte is masked to 0..255 before toHexString, which drops leading zeros. For
            // example, bytes {0x0A, 0xFF} become "A" and "FF", joined as "AFF".
            for (b = 0; b < SealSignRequestBuilder.getImage(request).length; b++) {
                firmddG.append(Integer.toHexString((int) SealSignRequestBuilder.getImage(request)[b] & 0x000000ff).toUpperCase());
            }
            Paint tPaint = new Paint();
            tPaint.setColor(Color.parseColor(texts[5]));
            //determine the font size
            tPaint.setTextSize(bitw.getHeight() / 25);
            //compute the x,y position of the text
            float posx, posy;
            // The text size is height/25 with integer division, so a 500-pixel-tall image gets 20.
            // x centres the measured text, and y = height/2 is the text baseline.
            float textWidth = tPaint.measureText(firmddG.toString());
            posx = (bitw.getWidth() - textWidth) / 2;
            posy = bitw.getHeight() / 2;
            Canvas canvas = new Canvas(bitw);
            canvas.drawText(firmddG.toString(), posx, posy, tPaint);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            //convert bitmap image back to byteArray
            bitw.compress(Bitmap.CompressFormat.PNG, 0, bos);
            // Only this stored copy carries the stamped text.
            this.bytesImagenBiometrica = bos.toByteArray();
        } else {
            // Se asigna la imagen generada como biométrica
            this.bytesImagenBiometrica = bytesImageIn;
        }

        ((Activity)SealSignBSSView.this.context).runOnUiThread(new RefreshTask(SealSignBSSView.this));

        // The clear was posted to the UI thread only after the strokes and the PNG were captured.
        // sealDocument receives the unstamped bytesImageIn rather than the stamped copy. The
        // runOnUiThread cast above has no guard, so a context that is not an Activity fails before
        // the sealing step.
        byte []bdatahuella = SealSignRequestBuilder.sealDocument(request, momento.toString(), 0, 0, proveedor, valorAjuste, bres, bytesImageIn);

        return bdatahuella;
    }

    /**
     * Refrescamos lo que se dibuja por pantalla.
     */
    public void refreshView() {
        // Called through RefreshTask, and any failure while clearing is ignored.
        if(firmaView!=null){
            try{
                firmaView.clearSignature();
            } catch (Exception ex){
            }
        }
    }

    /**
     * Raw list that allows duplicates and has no removal. SignEventRelay dispatches its entries in
     * insertion order.
     */
    ArrayList listeners = new ArrayList();

    public void setOnSealSignBSSEventListener(SealSignListener listener) {
        listeners.add(listener);
    }

    // Decodificación de los textos internos
    static {
        // Both loops below share these eleven slots and one index, so together they must yield no
        // more than 11 chunks.
        String[] str = new String[11];
        String packed = Application.GBF("");
        setToken(null);
        // Chunks are read as runs with a length in front. The first length is 10, and each later
        // length is the char just after the previous chunk. start = end + 1 skips that char.
        char length = '\n';
        int end = -1;
        int index = 0;
        while (true) {
            int start = end + 1;
            end = length + start;
            char[] chars = packed.substring(start, end).toCharArray();
            for (int k = 0; k < chars.length; k++) {
                int pos = k % 7;
                // Each char is XORed with 0x10 and with one of seven masks chosen by its position
                // modulo 7, so the masks repeat every seven chars.
                int mask = pos == 0 ? 135 : pos == 1 ? 167 : pos == 2 ? 76 : pos == 3 ? 221 : pos == 4 ? 178 : pos == 5 ? 209 : 19;
                chars[k] = (char) (0x10 ^ mask ^ chars[k]);
            }
            str[index++] = new String(chars).intern();
            // The first loop stops once a chunk ends at or past offset 185.
            if (end >= 185) {
                break;
            }
            length = packed.charAt(end);
        }
        String packedTail = Application.GBF("");
        // The second loop starts with length 18, uses 0xef in place of 0x10 with the same masks,
        // and stops at offset 50. It keeps filling str after the first loop's entries.
        length = '\u0012';
        end = -1;
        while (true) {
            int start = end + 1;
            end = length + start;
            char[] chars = packedTail.substring(start, end).toCharArray();
            for (int k = 0; k < chars.length; k++) {
                int pos = k % 7;
                int mask = pos == 0 ? 135 : pos == 1 ? 167 : pos == 2 ? 76 : pos == 3 ? 221 : pos == 4 ? 178 : pos == 5 ? 209 : 19;
                chars[k] = (char) (chars[k] ^ (0xef ^ mask));
            }
            str[index++] = new String(chars).intern();
            if (end >= 50) {
                break;
            }
            length = packedTail.charAt(end);
        }
        // texts is assigned only after every chunk has been built.
        texts = str;
    }
}
