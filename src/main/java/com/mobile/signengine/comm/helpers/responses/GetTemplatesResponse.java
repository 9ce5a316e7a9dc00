/*
 * Parses a template-list SOAP reply into three flat lists of templates, clauses and details, all
 * filled in one pass. processResponseObject first reads a status block for code and message. On
 * code 0 it walks each child of a data object, building a Plantilla and appending the clauses and
 * details drawn from that same child. Any other code leaves an Exception or the code 401.
 */
package com.mobile.signengine.comm.helpers.responses;

import com.mobile.signengine.Application;
import com.mobile.signengine.comm.helpers.Response;
import com.mobile.signengine.model.Clausula;
import com.mobile.signengine.model.DetallePlantilla;
import com.mobile.signengine.model.Plantilla;
import com.mobile.signengine.utilities.SoapUtilities;
import com.welrotix.utilities.SystemUtils;

import java.util.ArrayList;

import org.ksoap2.serialization.SoapObject;

public class GetTemplatesResponse extends Response {
	/**
	 * Null until a reply with code 0 is processed.
	 */
	private ArrayList<Plantilla> plantillas;
	private ArrayList<Clausula> clausulas;
	private ArrayList<DetallePlantilla> detallesPlantillas;

	public GetTemplatesResponse() {
	}

	public GetTemplatesResponse(int code) {
		super();
		this.code = code;
	}

	public ArrayList<Clausula> getClausulas() {
		return clausulas;
	}

	public ArrayList<DetallePlantilla> getDetallesPlantillas() {
		return detallesPlantillas;
	}
	public ArrayList<Plantilla> getPlantillas() {
		return plantillas;
	}

	public void processResponseObject(SoapObject responseObject) {
		try {
			if(responseObject.getPropertyCount() == 0)
				return;

			SoapObject soResultadoErrores;
			try{
				soResultadoErrores = (SoapObject)  responseObject.u(Application.GBF(""));
				code = SoapUtilities.getIntFromSoapObject(soResultadoErrores, Application.GBF(""));
				message = SoapUtilities.getStringFromSoapObject(soResultadoErrores, Application.GBF(""));
			}catch(Exception ex) {
				// An unreadable status block gives code -3, which the switch then treats as an
				// error.
				SystemUtils.Companion.logException(ex);
				code = -3;
				message = "";
			}

			switch(code) {
				case 0:
					plantillas = new ArrayList<Plantilla>();
					clausulas = new ArrayList<Clausula>();
					detallesPlantillas = new ArrayList<DetallePlantilla>();
					// The lists exist before this check, so a successful reply without data yields
					// empty lists, not null.
					if(responseObject.y(Application.GBF("")))
					{
						SoapObject data = (SoapObject)responseObject.u(Application.GBF(""));

						int cantPlantillas = data.getPropertyCount();
						for (int i=0; i < cantPlantillas; i++) {
							SoapObject soPlantilla = (SoapObject) data.getProperty(i);
							Plantilla plantilla = new Plantilla(soPlantilla);
							plantillas.add(plantilla);
							ArrayList<Clausula> clausulasPlantilla = Clausula.getClausulas(soPlantilla);
							clausulas.addAll(clausulasPlantilla);
							// Details are keyed by the template's id, so the Plantilla is built
							// first.
							ArrayList<DetallePlantilla> detallesPlantilla = DetallePlantilla.Companion.getDetallesPlatilla(plantilla.getId(), soPlantilla);
							detallesPlantillas.addAll(detallesPlantilla);
						}
					}
					break;
				default:
					// 510 is folded into 401 with no exception.
					if (code != 401 && code != 510)
						exception = new Exception(message);
					else
						code = 401;
					break;
			}
		} catch(Exception ex) {
			// Lists filled before the failure stay partly filled.
			code = -800;
			exception = ex;
		}
	}
}
