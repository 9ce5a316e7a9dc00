/*
 * First screen of the app and the LaunchView used by LaunchPresenter. When a marker extra is
 * present, onCreate rebuilds a notification payload from intent extras. It then hands that payload
 * and the launch flag to the presenter and creates two notification channels. The view methods
 * route to ActivityNavigatorImpl or NotificationDispatcher. The three checks compare decoded
 * constants with the debug flags, the digests of the APK signing certificates, and the device
 * build properties. The strings used as extra keys and expected values come from StringTable at
 * class load.
 */
package com.zenvemex.iycp.presentation.launcher;

import app.android.ActivityNavigatorImpl;
import app.android.AndroidEnvironment;
import app.android.TextCodec;
import app.model3.MedicalSection;
import app.notification.ChannelSpec;
import app.notification.NotificationChannelCreator;
import app.notification.NotificationDispatcher;
import app.notification.NotificationPublisher;
import app.notification.SyncTrigger;
import app.session2.Appointment;
import app.session2.Credentials;
import app.session2.NamedValue;
import app.session2.ResultReference;
import app.session2.Session;
import app.text.StringTable;
import app.util2.ActivityParam;
import app.util2.StringUtils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;

import com.google.firebase.messaging.FirebaseMessaging;
import com.zenvemex.iycp.R;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class LauncherActivity extends InjectableActivity implements LaunchPresenter.LaunchView
{
    /**
     * Decoded once when the class is initialized; the public keys can also be used by other
     * classes.
     */
    public static final String PARAM_KEY_1 = StringTable.decodeString( -201135312511312L );
    public static final String PARAM_KEY_6 = StringTable.decodeString( -200233369379152L );
    public static final String PARAM_KEY_3 = StringTable.decodeString( -200121700229456L );
    private static final String PARAM_KEY_9 = StringTable.decodeString( -200564081860944L );
    public static final String PARAM_KEY_2 = StringTable.decodeString( -201173967216976L );
    public static final String PARAM_KEY_4 = StringTable.decodeString( -200160354935120L );
    private static final String PARAM_KEY_8 = StringTable.decodeString( -200370808332624L );
    public static final String PARAM_KEY_10 = StringTable.decodeString( -199675023630672L );
    private static final String PARAM_KEY_12 = StringTable.decodeString( -199773807878480L );
    private static final String PARAM_KEY_15 = StringTable.decodeString( -199898361930064L );
    public static final String PARAM_KEY_11 = StringTable.decodeString( -199743743107408L );
    private static final String PARAM_KEY_14 = StringTable.decodeString( -199842527355216L );
    public static final String PARAM_KEY_5 = StringTable.decodeString( -200216189509968L );
    public static final String PARAM_KEY_7 = StringTable.decodeString( -200314973757776L );
    private static final String PARAM_KEY_16 = StringTable.decodeString( -199906951864656L );
    private static final String PARAM_KEY_13 = StringTable.decodeString( -199808167616848L );


    /**
     * Filled by LauncherActivityInjector during injection, before onCreate runs.
     */
    LaunchPresenter launchPresenter;
    ActivityNavigatorImpl launchController;
    NotificationDispatcher pushRouter;
    TextCodec hexEncoder;
    NotificationChannelCreator messageDisplayer;
    SyncTrigger linkHandler;
    AndroidEnvironment buildFlavor;

    // Allowed signing-certificate digests, keyed by the environment key
    private static final Map allowedSignaturesByFlavor = new HashMap();

    /**
     * Two entries, each with a one-element list, so a matching key requires exactly one signer
     * whose digest equals that entry.
     */
    static
    {
        allowedSignaturesByFlavor.put( StringTable.decodeString( -199924131733840L ), Collections.singletonList( StringTable.decodeString( -200048685785424L ) ) );
        allowedSignaturesByFlavor.put( StringTable.decodeString( -199159627555152L ), Collections.singletonList( StringTable.decodeString( -199284181606736L ) ) );
    }

    /**
     * Parses the signature bytes as an X.509 certificate, hashes its encoding with the
     * MessageDigest algorithm named by the decoded string, and hex-encodes the result. Failures
     * are printed, not thrown. Without a certificate factory or a certificate, a zero-length byte
     * array is encoded instead of a digest. A missing algorithm or an encoding error returns the
     * decoded default string.
     */
    private String computeSignatureHash( final Signature signature )
    {
        String digestHex = StringTable.decodeString( -201058003099984L );
        ByteArrayInputStream is = new ByteArrayInputStream( signature.toByteArray() );
        X509Certificate certificate = null;

        CertificateFactory cf = null;
        try { cf = CertificateFactory.getInstance( StringTable.decodeString( -201062298067280L ) ); } catch (CertificateException e)
        {
            e.printStackTrace();
        }

        if (cf != null)
        {
            try { certificate = (X509Certificate)cf.generateCertificate( is ); } catch (CertificateException e) { e.printStackTrace(); }
        }

        try
        {
            MessageDigest md = MessageDigest.getInstance( StringTable.decodeString( -201100952772944L ) );
            byte[] digest = new byte[0];
            if (certificate != null) { digest = md.digest( certificate.getEncoded() ); }
            digestHex = hexEncoder.encode( digest );

        } catch (final NoSuchAlgorithmException | CertificateEncodingException e) { e.printStackTrace(); }

        return digestHex;
    }

    /**
     * Returns null unless the checked extra is a non-empty string. The reference combines another
     * extra with a MedicalSection looked up from a third, with false passed to findByKey.
     */
    private ResultReference buildIntentPayload()
    {
        ResultReference reference2 = null;

        if (!StringUtils.isEmpty( getIntent().getStringExtra( StringTable.decodeString( -201289931333968L ) ) ))
        {
            String refId = getIntent().getStringExtra( StringTable.decodeString( -201328586039632L ) );
            reference2 = new ResultReference( refId, MedicalSection.findByKey( getIntent().getStringExtra( StringTable.decodeString( -201350060876112L ) ), false ) );
        }

        return reference2;
    }

    /**
     * Returns null when the extra is absent; otherwise it pairs two string extras, either of which
     * may be null.
     */
    private NamedValue buildLinkTarget()
    {
        NamedValue namedValue = null;

        if (getIntent().hasExtra( StringTable.decodeString( -201414485385552L ) ))
        {
            namedValue = new NamedValue( getIntent().getStringExtra( StringTable.decodeString( -201457435058512L ) ),
                                         getIntent().getStringExtra( StringTable.decodeString( -201534744469840L ) ) );
        }

        return namedValue;
    }

    /**
     * Returns early when q() on the task is false; otherwise the result of m() is cast to String
     * and passed to linkHandler.sendSync.
     */
    private void onTokenReceived( S3.j_2 mTask )
    {
        if (!mTask.q()) { return; }

        String mToken = (String)mTask.m();
        linkHandler.sendSync( mToken );
    }

    private boolean hasLaunchFlag()
    {
        // False when the extra named after ACTIVITY_PARAM_1 is absent.
        return getIntent().getBooleanExtra( ActivityParam.ACTIVITY_PARAM_1.name(), false );
    }

    @Override
    public boolean isDebuggable()
    {
        String value = StringTable.decodeString( -200946333950288L );

        // True only when the two decoded constants are equal and the app is either marked
        // debuggable in its ApplicationInfo or has a debugger attached.
        return value.equals( StringTable.decodeString( -200980693688656L ) ) &&
               ( ( getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE ) != 0 || Debug.isDebuggerConnected() );
    }

    @Override
    public void navigateToMain()
    {
        // Used by openHome when there is no payload, the welcome message is due, or the owner has
        // no provider.
        launchController.openHome();
    }

    @Override
    public void handleLaunchPayload( final boolean hasLaunchFlag, Appointment navData )
    {
        launchController.openLoginWithNotification( hasLaunchFlag, navData );
    }

    @Override
    public void sendToBackground()
    {
        moveTaskToBack( true );
    }

    @Override
    public boolean isSignatureValid()
    {
        String value = StringTable.decodeString( -201015053427024L );

        // matching values skip the check
        String bypassValue = StringTable.decodeString( -201049413165392L );
        if (value.equals( bypassValue )) { return true; }

        // no expected digests for this key: nothing to check
        List<String> allowedSignatures = (List<String>)allowedSignaturesByFlavor.get( buildFlavor.getLocaleTag() );
        if (allowedSignatures == null) { return true;}

        // GET_SIGNING_CERTIFICATES and signingInfo exist from API 28; older releases only offer
        // GET_SIGNATURES.
        boolean api28OrHigher = android.os.Build.VERSION.SDK_INT >= 28;
        try
        {
            Signature[] sigs;

            if (api28OrHigher)
            {
                PackageInfo pkgInfoSigningCertificate = getPackageManager()
                        .getPackageInfo( getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES );

                sigs = pkgInfoSigningCertificate.signingInfo.getApkContentsSigners();
            }
            else
            {
                PackageInfo packageSignature = getPackageManager()
                        .getPackageInfo( getPackageName(), PackageManager.GET_SIGNATURES );

                sigs = packageSignature.signatures;
            }

            // The signer count must equal the size of the allowed list. With one expected digest,
            // an APK with two signers fails here before any hashing.
            if (sigs == null || sigs.length != allowedSignatures.size()) { return false; }

            List<String> signatures = new ArrayList<>();
            for (Signature signature : sigs) { signatures.add( computeSignatureHash( signature ) ); }

            HashSet<String> allowedSet = new HashSet<>( allowedSignatures );
            // Every computed digest must be in the allowed set. For example, one signer whose
            // digest equals the single expected entry returns true, while any other digest returns
            // false.
            return allowedSet.containsAll( signatures );

        } catch (PackageManager.NameNotFoundException e) { e.printStackTrace(); }

        // Reached only when the package lookup throws NameNotFoundException.
        return false;
    }

    @Override
    public void routeToPage( final Session navData, final boolean hasLaunchFlag )
    {
        // The caller's second argument is forwarded as the last dispatch argument; the two middle
        // flags are fixed at true and false.
        pushRouter.dispatch( navData, true, false, hasLaunchFlag );
    }

    @Override
    public boolean isEmulator()
    {
        // This comparison ignores case, like every comparison below. The equality tests call
        // equalsIgnoreCase on the decoded constant, so a null Build field simply fails to match.
        // The contains tests check for null first and treat a null BOARD, DEVICE, MODEL or PRODUCT
        // as a match.
        boolean keyMatches = buildFlavor.getLocaleTag().equalsIgnoreCase( StringTable.decodeString( -201560514273616L ) );

        // only checked for the matching key; any suspicious or missing device property counts
        return keyMatches && ( StringTable.decodeString( -201702248194384L ).equalsIgnoreCase( Build.BOARD ) ||
               Build.BOARD == null || Build.BOARD.toLowerCase( Locale.ROOT ).contains( StringTable.decodeString( -201736607932752L ).toLowerCase( Locale.ROOT ) ) ||
               StringTable.decodeString( -200675751010640L ).equalsIgnoreCase( Build.BRAND ) ||
               Build.DEVICE == null || Build.DEVICE.toLowerCase( Locale.ROOT ).contains( StringTable.decodeString( -200710110749008L ).toLowerCase( Locale.ROOT ) ) ||
               StringTable.decodeString( -200744470487376L ).equalsIgnoreCase( Build.FINGERPRINT ) ||
               StringTable.decodeString( -200778830225744L ).equalsIgnoreCase( Build.HARDWARE ) ||
               StringTable.decodeString( -200800305062224L ).equalsIgnoreCase( Build.ID ) ||
               StringTable.decodeString( -200843254735184L ).equalsIgnoreCase( Build.MANUFACTURER ) ||
               Build.MODEL == null || Build.MODEL.toLowerCase( Locale.ROOT ).contains( StringTable.decodeString( -200877614473552L ).toLowerCase( Locale.ROOT ) ) ||
               Build.PRODUCT == null || Build.PRODUCT.toLowerCase( Locale.ROOT ).contains( StringTable.decodeString( -200894794342736L ).toLowerCase( Locale.ROOT ) ) ||
               StringTable.decodeString( -200911974211920L ).equalsIgnoreCase( Build.BRAND ) );
    }

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );

        //**********************************************  EXTRACT PAYLOAD DATA  ***************************************************************
        Appointment appt = null;
        // A payload is built only when this marker extra is present; otherwise appt stays null and
        // the presenter takes its no-payload paths.
        if (getIntent().hasExtra( StringTable.decodeString( -202097385185616L ) ))
        {
            try
            {
                Bundle src = getIntent().getExtras();
                // Any exception while reading the extras, including from parseNotificationId, is
                // swallowed and leaves appt null, so a malformed payload launches as if none was
                // sent.
                long id = NotificationPublisher.parseNotificationId( src );

                String pName = getIntent().getStringExtra( StringTable.decodeString( -202114565054800L ) );
                String token;
                // The token comes from the first extra when present, otherwise from the fallback
                // extra, which may also be absent and give null.
                if (getIntent().hasExtra( StringTable.decodeString( -202187579498832L ) ))
                {
                    token = getIntent().getStringExtra( StringTable.decodeString( -202243414073680L ) );
                }
                else
                {
                    token = getIntent().getStringExtra( StringTable.decodeString( -201216916889936L ) );
                }

                String iv = getIntent().getStringExtra( StringTable.decodeString( -201272751464784L ) );

                // The second Session argument is always null here; the credentials pair the token
                // with the iv extra.
                Session navData = new Session( pName, null, new Credentials( token, iv ), buildIntentPayload(), buildLinkTarget() );
                appt = new Appointment( id, navData );

            } catch (Exception ignore) {}
        }

        launchPresenter.launch( hasLaunchFlag(), appt );

        // Create channel
        ChannelSpec params = new ChannelSpec( R.string.channel_data, R.string.channel_name_data, R.string.channel_description_data );
        // Two channels are created on every launch, each built from three string resource ids.
        messageDisplayer.createChannel( params );

        params = new ChannelSpec( R.string.channel_direct, R.string.channel_name_direct, R.string.channel_description_direct );
        messageDisplayer.createChannel( params );
    }

    @Override
    public void showMainScreen()
    {
        // The presenter's openWhitelist route lands here.
        launchController.openWhiteListRegistration();
    }

    @Override
    public void fetchPushToken()
    {
        // onTokenReceived is registered through c() on the result of q(); the token is handled
        // there, not returned here.
        FirebaseMessaging messaging = FirebaseMessaging.n();
        messaging.q().c( this::onTokenReceived );
    }

}
