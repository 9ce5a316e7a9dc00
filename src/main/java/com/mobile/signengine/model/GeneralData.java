/*
 * Serializable snapshot of company and user settings: names, titles, feature flags, corporate
 * colour, logo and user image bytes, user id, engine and login. It is filled by one of four
 * constructors, most fully from a GetGeneralDataResponse. Fields a constructor does not set keep
 * their declared defaults (-1, "", false or null). Some getters normalise on read: engine falls
 * back to Document.SEALSING, the full names fall back to "", and the two image getters decode
 * bytes into Bitmaps, returning null on failure.
 */
package com.mobile.signengine.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.mobile.signengine.Application;
import com.mobile.signengine.comm.helpers.responses.GetGeneralDataResponse;

import java.io.Serializable;

public class GeneralData implements Serializable{
	
	/**
	 * -1 marks a company or user id that no constructor has set.
	 */
	private int idEmpresa = -1;
	private String nombre = "";
	private String titulo1 = "";
	private String titulo2 = "";
	private Boolean tienePlantillas = false;
	private Boolean tieneLocalizacion = false;
	private String colorCorporativo = "";
	private byte[] imagenLogo = null;
	private byte[] imagenUsuario = null;
	private int idUsuario = -1;
	private String nombreCompletoUsuario = "";
	private String nombreCompletoEmpresa = "";
	private Boolean generaNativos = false;
	private Boolean leerCompleto = false;
	private Boolean puedeImprimir = false;
	private String instancia = "";
	private Boolean descargaSOAP = false;
	private String engine = "";
	private String login = "";

	/**
	 * Takes the logo as Base64 text and decodes it. The user image, user id, full names,
	 * generaNativos and puedeImprimir are not passed in and keep their defaults. idEmpresa is
	 * unboxed into setIdEmpresa(int), so a null value throws NullPointerException.
	 */
	public GeneralData (Integer idEmpresa,
			String nombre,
			String titulo1,
			String titulo2,
			Boolean tienePlantillas,
			Boolean tieneLocalizacion,
			String colorCorporativo,
			String imagenLogo64,
			Boolean leerCompleto,
			String instancia,
			Boolean descargaSOAP,
			String engine,
			String login
	) {
		
		this.setIdEmpresa(idEmpresa);
		this.setNombre(nombre);
		this.setTitulo1(titulo1);
		this.setTitulo2(titulo2);
		this.setTienePlantillas(tienePlantillas);
		this.setTieneLocalizacion(tieneLocalizacion);
		this.setColorCorporativo(colorCorporativo);
		this.setImagenLogoBase64(imagenLogo64);
		this.setLeerCompleto(leerCompleto);	
		this.setInstancia(instancia);	
		this.setDescargaSOAP(descargaSOAP);	
		this.setEngine(engine);
		this.setLogin(login);

	}
	
	/**
	 * Sets only the company id, name, titles, two flags and colour; the logo stays null and every
	 * other field keeps its default.
	 */
	public GeneralData (int idEmpresa,
			  String nombre,
			  String titulo1,
			  String titulo2,
			  Boolean tienePlantillas,
			  Boolean tieneLocalizacion,
			  String colorCorporativo) {
		
		this.setIdEmpresa(idEmpresa);
		this.setNombre(nombre);
		this.setTitulo1(titulo1);
		this.setTitulo2(titulo2);
		this.setTienePlantillas(tienePlantillas);
		this.setTieneLocalizacion(tieneLocalizacion);
		this.setColorCorporativo(colorCorporativo);

	}
	
	public GeneralData(){}
	
	/**
	 * Copies every field from the response, taking the logo and the user photo as raw bytes rather
	 * than Base64.
	 */
	public GeneralData(GetGeneralDataResponse response){
		
		this.setIdEmpresa(response.getIdEmpresa());
		this.setNombre(response.getNombre());
		this.setTitulo1(response.getTitulo1());
		this.setTitulo2(response.getTitulo2());
		this.setTienePlantillas(response.getTienePlantillas());
		this.setTieneLocalizacion(response.getTieneLocalizacion());
		this.setColorCorporativo(response.getColorCorporativo());
		this.setImagenLogo(response.getImagenLogo());
		this.setImagenUsuario(response.getFotoUsuario());
		this.setIdUsuario(response.getIdUsuario());
		this.setNombreCompletoUsuario(response.getNombreCompletoUsuario());
		this.setNombreCompletoEmpresa(response.getNombreCompletoEmpresa());		
		this.setGeneraNativos(response.getGeneraNativos());
		this.setLeerCompleto(response.getLeerCompleto());	
		this.setPuedeImprimir(response.getPuedeImprimir());
		this.setInstancia(response.getInstancia());
		this.setDescargaSOAP(response.getDescargaSOAP());
		this.setEngine(response.getEngine());
		this.setLogin(response.getLogin());
		
	}
	
	public void setIdEmpresa(int idEmpresa){
		this.idEmpresa = idEmpresa;
	}
	
	public void setNombre(String nombre){
		this.nombre = nombre;
	}
	
	public void setTitulo1(String titulo1){
		this.titulo1 = titulo1;
	}
	
	public void setTitulo2(String titulo2){
		this.titulo2 = titulo2;
	}
	
	public void setTienePlantillas(Boolean tienePlantillas){
		this.tienePlantillas = tienePlantillas;
	}
	
	public void setTieneLocalizacion(Boolean tieneLocalizacion){
		this.tieneLocalizacion = tieneLocalizacion;
	}

	public void setColorCorporativo(String colorCorporativo){
		this.colorCorporativo = colorCorporativo;
	}
	
	public void setImagenLogo(byte[] imagenLogo){
		this.imagenLogo = imagenLogo;
	}
	
	/**
	 * A null or "" input clears the logo to null rather than keeping an earlier one. Any other
	 * text goes to Base64.decode, which throws IllegalArgumentException on malformed input.
	 */
	private void setImagenLogoBase64(String imagenLogo64){
		if (imagenLogo64 != null && !imagenLogo64.equals("")){
			this.imagenLogo = Base64.decode(imagenLogo64, Base64.DEFAULT);
		}
		else{
			this.imagenLogo = null;
		}
	}

	public void setImagenUsuario(byte[] imagenUsuario){
		this.imagenUsuario = imagenUsuario;
	}

	public void setIdUsuario(int idUsuario){
		this.idUsuario = idUsuario;
	}

	public void setNombreCompletoUsuario(String nombreCompletoUsuario){
		this.nombreCompletoUsuario = nombreCompletoUsuario;
	}	
	
	public void setNombreCompletoEmpresa(String nombreCompletoEmpresa){
		this.nombreCompletoEmpresa = nombreCompletoEmpresa;
	}	
	
	public void setGeneraNativos(Boolean generaNativos){
		this.generaNativos = generaNativos;
	}

	/**
	 * leerCompleto, puedeImprimir, instancia and descargaSOAP have private setters, so they change
	 * only through the constructors.
	 */
	private void setLeerCompleto(Boolean leerCompleto){
		this.leerCompleto = leerCompleto;
	}	
	
	private void setPuedeImprimir(Boolean puedeImprimir){
		this.puedeImprimir = puedeImprimir;
	}
	
	private void setInstancia(String instancia){
		this.instancia = instancia;
	}

	private void setDescargaSOAP(Boolean descargaSOAP){
		this.descargaSOAP = descargaSOAP;
	}
	
	public void setEngine(String engine){
		this.engine = engine;
	}

	public void setLogin(String login){
		this.login = login;
	}
	
	public int getIdEmpresa(){
		return this.idEmpresa;
	}
	
	public String getNombre(){
		return this.nombre;
	}
	
	public String getTitulo1(){
		return this.titulo1;
	}
	
	public String getTitulo2(){
		return this.titulo2;
	}
	
	public Boolean getTienePlantillas(){
		return this.tienePlantillas;
	}
	
	public Boolean getTieneLocalizacion(){
		return this.tieneLocalizacion;
	}
	
	public String getColorCorporativo(){
		// The result comes from Application.GBF, not from the colorCorporativo field, which
		// toString still reports.
		return Application.GBF("");
	}
	
	public byte[] getImagenLogo(){
		return this.imagenLogo;
	}

	public String getImagenLogoAsString(){
			String imagenLogo64 = "";
			byte[] bImagenLogo = this.getImagenLogo();

			// A null logo and a zero-length logo both give "", and "" turns back into null through
			// setImagenLogoBase64.
			if (bImagenLogo != null && bImagenLogo.length > 0){
				// Base64.DEFAULT wraps the output into lines; setImagenLogoBase64 decodes it with
				// the same flag.
				imagenLogo64 = Base64.encodeToString(this.getImagenLogo(), Base64.DEFAULT);
	        }
		return imagenLogo64;
	}
	
	public byte[] getImagenUsuario(){
		return this.imagenUsuario;
	}
	

    public Bitmap getBitmapImagenUsuario(){
        Bitmap bmp = null;
    	try{
    		// A null image throws NullPointerException on .length, which is caught, so the method
    		// returns null. Bytes that BitmapFactory cannot decode also give null.
    		bmp = BitmapFactory.decodeByteArray(this.getImagenUsuario(), 0, this.getImagenUsuario().length);
        }catch(Exception e){
            // The exception is discarded; callers see only the null result.
            e.getMessage();
        }
        
        return bmp;
    }
	
	public int getIdUsuario(){
		return this.idUsuario;
	}
	
	public String getNombreCompletoUsuario(){
		String nombreCompleto = "";
		// A null name is returned as "", but the field itself stays null.
		if (this.nombreCompletoUsuario != null){
			nombreCompleto = this.nombreCompletoUsuario;
		}
		return nombreCompleto;
	}
	
	public String  getNombreCompletoEmpresa(){
		String nombreCompleto = "";
		if (this.nombreCompletoEmpresa != null){
			nombreCompleto = this.nombreCompletoEmpresa;
		}
		return nombreCompleto;
	}
	
	public Boolean getGeneraNativos(){
		return this.generaNativos;
	}
	
	public Boolean getLeerCompleto(){
		return this.leerCompleto;
	}
	
	public Boolean getPuedeImprimir(){
		return this.puedeImprimir;
	}
	
	public String getInstancia(){
		return this.instancia;
	}
	
	public Boolean getDescargaSOAP(){
		return this.descargaSOAP;
	}
	
	public String getEngine(){
		
		// A null or empty engine is replaced by Document.SEALSING and stored, so later reads and
		// toString show that default.
		if (this.engine == null || this.engine.equals("")){
			this.engine = Document.SEALSING;
		}
		return this.engine;
	}
	
	public Bitmap getBitmapLogoEmpresa(){
        Bitmap bmp = null;
    	try{
    		byte[] hieroglyphs =  this.getImagenLogo();
    		// Handled like getBitmapImagenUsuario: a null logo throws inside the try, and the
    		// method returns null.
    		bmp = BitmapFactory.decodeByteArray(hieroglyphs, 0, hieroglyphs.length);
        }catch(Exception e){
            e.getMessage();
        }
        
        return bmp;
    }

	public Boolean getPermiteOffline(){
		// Always true, whatever the stored settings.
		return true;
	}

	public String getLogin(){
		return this.login;
	}

	@Override
	public String toString(){
		// Each field is appended after a label from Application.GBF; the two image arrays are left
		// out.
		String logText = "";
		logText += Application.GBF("") + this.idEmpresa;
		logText += Application.GBF("") + this.nombre;
		logText += Application.GBF("") + this.titulo1;
		logText += Application.GBF("") + this.titulo2;
		logText += Application.GBF("") + this.tienePlantillas;
		logText += Application.GBF("") + this.tieneLocalizacion;
		logText += Application.GBF("") + this.colorCorporativo;
		logText += Application.GBF("") + this.idUsuario;
		logText += Application.GBF("") + this.nombreCompletoUsuario;
		logText += Application.GBF("") + this.nombreCompletoEmpresa;		
		logText += Application.GBF("") + this.generaNativos;
		logText += Application.GBF("") + this.leerCompleto;
		logText += Application.GBF("") + this.puedeImprimir;	
		logText += Application.GBF("") + this.instancia;
		logText += Application.GBF("") + this.descargaSOAP;
		logText += Application.GBF("") + this.engine;
		logText += Application.GBF("") + this.login;
		return logText;
		
	}
}
