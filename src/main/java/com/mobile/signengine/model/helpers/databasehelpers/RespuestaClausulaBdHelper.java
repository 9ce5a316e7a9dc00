/*
 * Stores and reads clause answers (RespuestaClausula) in one SQLite table through the shared
 * DataBaseHelper singleton, with document id and clause order as the values that pick a row.
 * Readers run a filtered, ordered select and walk the cursor into model objects with one of two
 * mappers: the full one, or a reduced one that leaves out the captured bytes. They then release
 * the cursor with finalizar. Writers build ContentValues for each answer and call replace. Bulk
 * status changes load a document's answers, change fields in memory and write them back.
 * genKeyValuePairs joins answers to the template's clauses to produce PDF field/value pairs.
 */
package com.mobile.signengine.model.helpers.databasehelpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.mobile.signengine.Application;
import com.mobile.signengine.model.Clausula;
import com.mobile.signengine.model.Document;
import com.mobile.signengine.model.RespuestaClausula;
import com.welrotix.utilities.SystemUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Only static members and no instance state; each database call fetches
 * DataBaseHelper.getInstance(appContext) again.
 */
public class RespuestaClausulaBdHelper {
	
	/**
	 * Unlike the column constants this field is not final, but createTableQuery captures its value
	 * when the class loads, so reassigning it later changes getNombreTabla and not the create
	 * statement.
	 */
	public static String NOMBRE_TABLA_RESPUESTA_CLAUSULA = Application.GBF("");

	/**
	 * The query, write and mapping methods below get their column names from their own
	 * Application.GBF calls, not from these constants, so editing a constant does not change them.
	 */
	public static final String COLUMN_ID_DOCUMENTO= Application.GBF("");
	public static final String COLUMN_DOCUMENTO_SERVIDOR= Application.GBF("");
	public static final String COLUMN_ESTADO = Application.GBF("");
	public static final String COLUMN_ORDEN= Application.GBF("");
	public static final String COLUMN_RESPUESTA= Application.GBF("");
	public static final String COLUMN_CAPTURA= Application.GBF("");
	
	//Sentencia de creación de la tabla
	private static String createTableQuery=Application.GBF("")+NOMBRE_TABLA_RESPUESTA_CLAUSULA+Application.GBF("")+Application.GBF("")+
			                               Application.GBF("")+Application.GBF("")+Application.GBF("")+Application.GBF("")+
			                               Application.GBF("")+Application.GBF("")+Application.GBF("")+Application.GBF("")+
			                               Application.GBF("")+Application.GBF("")+Application.GBF("")+Application.GBF("")+
			                               Application.GBF("")+Application.GBF("")+Application.GBF("");
	
					
	  /**
	   * Every read, replace and delete in this class targets the table name returned here.
	   */
	  public static String getNombreTabla() {
		return NOMBRE_TABLA_RESPUESTA_CLAUSULA;
	  }
	
	  /**
	   * Returns the statement built once at class load; nothing in this class executes it.
	   */
	  public static String getQueryCreacionTabla() {
		return createTableQuery;
	  }
	  
	  /**
	   * Uses the reduced reader so no capture blobs are loaded just to count rows; true as soon as
	   * the document has at least one answer row.
	   */
	  public static boolean tieneRespuestasClausulas(Context appContext,int idDocumento){
		   ArrayList<RespuestaClausula>respuestasClausulas=RespuestaClausulaBdHelper.getReducedRespuestasClausulasByDocumento(appContext, idDocumento);
		   if (respuestasClausulas.size()==0)
			   return false;
		   else
			   return true;
	  }
	  
	  /**
	   * A document with no rows returns true, because the loop never runs; otherwise the first
	   * answer equal to -1 returns false, e.g. answers 1, 2, -1 give false.
	   */
	  public static boolean tieneRespuestasClausulasCompletas(Context appContext,int idDocumento){
		   ArrayList<RespuestaClausula>respuestasClausulas=RespuestaClausulaBdHelper.getReducedRespuestasClausulasByDocumento(appContext, idDocumento);
		   for (RespuestaClausula respClausula:respuestasClausulas){
			   //-1: cláusula sin responder
			   if (respClausula.getRespuesta()== -1)
				   return false;
		   }
		   return true;
	  }
	  
	  /**
	   * Loads the full rows, so capture bytes are kept, of the old document, rewrites status and
	   * document id in memory, then deletes the old-id rows; always returns true.
	   */
	  public static boolean setRespuestasClausulasDocumentoServidor(Context appContext,int idDocumentoViejo,int idDocumentoNuevo,int clausulasEstatusPlantilla){
		  ArrayList<RespuestaClausula>respuestasClausulas=RespuestaClausulaBdHelper.getRespuestasClausulasByDocumento(appContext, idDocumentoViejo);
		  ArrayList<RespuestaClausula>respuestasClausulasActualizadas=new ArrayList<RespuestaClausula>();
		  for (RespuestaClausula respClausula:respuestasClausulas){
			  // The objects are changed in place, so the second list holds the same instances as
			  // the first.
			  respClausula.setEstado(clausulasEstatusPlantilla);
			  respClausula.setIdDocumento(String.valueOf(idDocumentoNuevo));
			  respuestasClausulasActualizadas.add(respClausula);
		  }
		  // Each row is written by its own replace, and a failing row is only logged, so the
		  // delete below still runs even if some writes failed. If both ids are equal, that delete
		  // removes the rows just written.
		  updateRespuestasClausulas(appContext, respuestasClausulasActualizadas);
		  RespuestaClausulaBdHelper.deleteRespuestaClausulaByIdDocumento(appContext, idDocumentoViejo);
		  return true;
	  }
	  
	  /**
	   * Same read-modify-write as above but only the status changes; returns true whatever happens
	   * inside updateRespuestasClausulas.
	   */
	  public static boolean setRespuestasClausulasEstado(Context appContext,int idDocumento,int estadoClausula){
		  ArrayList<RespuestaClausula>respuestasClausulas=RespuestaClausulaBdHelper.getRespuestasClausulasByDocumento(appContext, idDocumento);
		  ArrayList<RespuestaClausula>respuestasClausulasActualizadas=new ArrayList<RespuestaClausula>();
		  for (RespuestaClausula respClausula:respuestasClausulas){
			  respClausula.setEstado(estadoClausula);
			  respuestasClausulasActualizadas.add(respClausula);
		  }
		  updateRespuestasClausulas(appContext, respuestasClausulasActualizadas);
		  return true;
	  }
	  
	  
	  
	  /**
	   * Puts all six fields, including the capture bytes, and calls replace rather than insert;
	   * exceptions are caught and logged, so the caller cannot tell whether the row was stored.
	   */
	  public static void updateRespuestaClausula(Context appContext,RespuestaClausula respuestaClausula){
			  ContentValues cv=new ContentValues();
			  String idDocumento=respuestaClausula.getIdDocumento();
		      cv.put(Application.GBF(""),idDocumento);
		      Integer orden=respuestaClausula.getOrden();
		      cv.put(Application.GBF(""),orden);      
		      // A null capture is written as is, so passing an object from the reduced mapper
		      // would replace a stored capture with null.
		      byte[] captura=respuestaClausula.getCaptura();
			 cv.put(Application.GBF(""), captura );
		      Integer respuesta=respuestaClausula.getRespuesta();
		      cv.put(Application.GBF(""),respuesta);      
		      Integer estado=respuestaClausula.getEstado();
		      cv.put(Application.GBF(""),estado);      
		      // The Boolean goes into ContentValues directly; the mappers read it back as an int
		      // through DataBaseHelper.getBooleanFromInt.
		      Boolean documentoServidor=respuestaClausula.isDocumentoServidor();
		      cv.put(Application.GBF(""),documentoServidor);  	  
		      DataBaseHelper mDbHelper = DataBaseHelper.getInstance(appContext);
				
			  
				try{
					mDbHelper.replace(RespuestaClausulaBdHelper.getNombreTabla(), cv);
				}
				catch(Exception ex){
					SystemUtils.Companion.logException(ex);
				}	
	  }
	  
	  /**
	   * Applies the same field mapping as updateRespuestaClausula to every element; an empty list
	   * writes nothing, and a failing row is logged while the loop continues.
	   */
	  public static void updateRespuestasClausulas(Context appContext,ArrayList<RespuestaClausula>respuestasClausulas){
		  for (RespuestaClausula respClausula:respuestasClausulas ){
			  ContentValues cv=new ContentValues();
			  String idDocumento=respClausula.getIdDocumento();
		      cv.put(Application.GBF(""),idDocumento);
		      Integer orden=respClausula.getOrden();
		      cv.put(Application.GBF(""),orden);      
		      byte[] captura=respClausula.getCaptura();
			 cv.put(Application.GBF(""), captura );
		      Integer respuesta=respClausula.getRespuesta();
		      cv.put(Application.GBF(""),respuesta);      
		      Integer estado=respClausula.getEstado();
		      cv.put(Application.GBF(""),estado);      
		      Boolean documentoServidor=respClausula.isDocumentoServidor();
		      cv.put(Application.GBF(""),documentoServidor);  	  
		      DataBaseHelper mDbHelper = DataBaseHelper.getInstance(appContext);
				
			  
				try{
					mDbHelper.replace(RespuestaClausulaBdHelper.getNombreTabla(), cv);
				}
				catch(Exception ex){
					SystemUtils.Companion.logException(ex);
				}
		  }
	  }
	  
	  /**
	   * Deletes by the pair of document id and clause order, with the two condition strings
	   * matched to whereArgs by position; returns the count from deleteWhere and logs it with both
	   * arguments.
	   */
	  public static int deleteRespuestaClausula(Context appContext,RespuestaClausula clausula){
			SystemUtils.Companion.logEmpty();
			int deleted=0;
			DataBaseHelper dbHelper = DataBaseHelper.getInstance(appContext);
			String idDocumento=clausula.getIdDocumento();
			int orden=clausula.getOrden();
			String[]whereArgs=new String[2];
			// String.valueOf on a null String yields the text "null", so a clause without a
			// document id is matched against that literal.
			whereArgs[0]=String.valueOf(idDocumento);
			whereArgs[1]=String.valueOf(orden);
			ArrayList<String> whereStrings=new ArrayList<String>();
			whereStrings.add(Application.GBF(""));
			whereStrings.add(Application.GBF(""));
			deleted=dbHelper.deleteWhere(RespuestaClausulaBdHelper.getNombreTabla(), whereStrings, whereArgs);
			SystemUtils.Companion.logMessage(Application.GBF("")+deleted+Application.GBF("")+whereArgs[0]
					+Application.GBF("")+whereArgs[1]);
			return deleted;
		}
	  
	 /**
	  * Uses the deleteWhere overload that takes a single condition string;
	  * setRespuestasClausulasDocumentoServidor calls it to drop the old document's rows.
	  */
	 public static int deleteRespuestaClausulaByIdDocumento(Context appContext,int idDocumento){
			SystemUtils.Companion.logEmpty();
			int deleted=0;
			DataBaseHelper dbHelper = DataBaseHelper.getInstance(appContext);
			
			String[]whereArgs=new String[1];
			whereArgs[0]=String.valueOf(idDocumento);
			
			deleted=dbHelper.deleteWhere(RespuestaClausulaBdHelper.getNombreTabla(), Application.GBF(""), whereArgs);
			SystemUtils.Companion.logMessage(Application.GBF("")+
							deleted+Application.GBF("")+idDocumento);
			return deleted;
		}
	
	 /**
	  * Overload by an int id; the log line records only the argument, not the deleted count.
	  */
	 public static int deleteRespuestaClausula(Context appContext,int idRespuestaClausula){
			SystemUtils.Companion.logEmpty();
			int deleted=0;
			DataBaseHelper dbHelper = DataBaseHelper.getInstance(appContext);
			
			String[]whereArgs=new String[1];
			whereArgs[0]=String.valueOf(idRespuestaClausula);
			ArrayList<String>whereStrings=new ArrayList<String>();
			whereStrings.add(Application.GBF(""));
			
			deleted=dbHelper.deleteWhere(RespuestaClausulaBdHelper.getNombreTabla(),whereStrings,
							whereArgs);
			SystemUtils.Companion.logMessage(Application.GBF("")+whereArgs[0]);
			return deleted;
		}
	 
	  /**
	   * Reads the current cursor row by column name into a full object, including the capture
	   * blob; the cursor position is left unchanged.
	   */
	  private static RespuestaClausula cursorToRespuestaClausula(Cursor cursor) {
		    String idDocumento= cursor.getString(cursor.getColumnIndex(Application.GBF("")));
		    int orden= cursor.getInt(cursor.getColumnIndex(Application.GBF("")));
		    byte[]captura=cursor.getBlob(cursor.getColumnIndex(Application.GBF("")));
		    int respuesta= cursor.getInt(cursor.getColumnIndex(Application.GBF("")));
		    int estado= cursor.getInt(cursor.getColumnIndex(Application.GBF("")));
		    // The flag is stored as an integer and converted with
		    // DataBaseHelper.getBooleanFromInt.
		    int temp=cursor.getInt(cursor.getColumnIndex(Application.GBF("")));
		    boolean documentoServidor=DataBaseHelper.getBooleanFromInt(temp);
	    
		    return new RespuestaClausula(idDocumento,orden,captura,respuesta,estado,documentoServidor);
	  }
	  
	  /**
	   * Same as cursorToRespuestaClausula but skips the blob and passes null as capture, which
	   * keeps list queries light.
	   */
	  private static RespuestaClausula cursorToReducedRespuestaClausula(Cursor cursor) {
		    String idDocumento= cursor.getString(cursor.getColumnIndex(Application.GBF("")));
		    int orden=   cursor.getInt(cursor.getColumnIndex(Application.GBF("")));
		    int respuesta= cursor.getInt(cursor.getColumnIndex(Application.GBF("")));
		    int estado= cursor.getInt(cursor.getColumnIndex(Application.GBF("")));
		    int temp=cursor.getInt(cursor.getColumnIndex(Application.GBF("")));
		    boolean documentoServidor=DataBaseHelper.getBooleanFromInt(temp);
	    
		    return new RespuestaClausula(idDocumento,orden,null,respuesta,estado,documentoServidor);
	  }
	  
	  /*Obtiene un map con los valores del documento para el PDF*/
	public static LinkedHashMap<String,String>genKeyValuePairs(Context appContext,Document document){
		// LinkedHashMap keeps insertion order, which follows the order of the answers returned by
		// the ordered select.
		LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
		int idDocumento=document.getIdInt();
		int idPlantilla=document.getIdPlantillaOrigen();
		ArrayList<RespuestaClausula>respuestasClausulas=RespuestaClausulaBdHelper.getRespuestasClausulasByDocumento(appContext, idDocumento);
		// Clauses come from the document's origin template and are matched to answers by order
		// number, not by id.
		ArrayList<Clausula>clausulas= ClausulasBdHelper.getClausulasByPlantilla(appContext, idPlantilla);
			for(RespuestaClausula respuestaClausula:respuestasClausulas){
				int ordenReferencia=respuestaClausula.getOrden();
				Clausula clausula=ClausulasBdHelper.findClausulaByOrder(clausulas, ordenReferencia);
				// An answer whose order has no clause in the template adds nothing to the map.
				if (clausula!=null){
					String fieldPDF=clausula.getCampoPDF();
					// Only an answer of exactly 2 takes getValorNo; any other value, including -1
					// for unanswered, takes getValorSi, e.g. 1 gives valorSi, 2 gives valorNo and
					// -1 gives valorSi.
					String textRespuesta=clausula.getValorSi();
					//2: respuesta "no"
					if (respuestaClausula.getRespuesta()== 2)
						textRespuesta=clausula.getValorNo();
				   // If two clauses share a PDF field name, the later answer overwrites the
				   // earlier value.
				   map.put(fieldPDF, textRespuesta);
				}
			}
			
		return map;
	}
	
	/**
	 * Same join as the Document overload, but the caller supplies both ids and a plain HashMap is
	 * returned, so field order is not kept.
	 */
	public static HashMap<String,String>genKeyValuePairs(Context appContext,int idDocumento,int idPlantilla){
		HashMap<String, String> map = new HashMap<String, String>();
		ArrayList<RespuestaClausula>respuestasClausulas=RespuestaClausulaBdHelper.getRespuestasClausulasByDocumento(appContext, idDocumento);
		ArrayList<Clausula>clausulas= ClausulasBdHelper.getClausulasByPlantilla(appContext, idPlantilla);
			for(RespuestaClausula respuestaClausula:respuestasClausulas){
				int ordenReferencia=respuestaClausula.getOrden();
				Clausula clausula=ClausulasBdHelper.findClausulaByOrder(clausulas, ordenReferencia);
				if (clausula!=null){
					String fieldPDF=clausula.getCampoPDF();
					String textRespuesta=clausula.getValorSi();
					//2: respuesta "no"
					if (respuestaClausula.getRespuesta()== 2)
						textRespuesta=clausula.getValorNo();
				   map.put(fieldPDF, textRespuesta);
				}
			}
		return map;
	}
	 
	/**
	 * Selects the document's rows with one condition, an order-by column and the flag true,
	 * mapping each row with the reduced mapper.
	 */
	public static ArrayList<RespuestaClausula>getReducedRespuestasClausulasByDocumento(Context appContext,int idDocumento){
		
		
		DataBaseHelper dbHelper = DataBaseHelper.getInstance(appContext);
		
		String[]  whereArgs=new String[1];
		whereArgs[0]=String.valueOf(idDocumento);
		
       ArrayList<String> whereStrings=new ArrayList<String>();
       whereStrings.add(Application.GBF(""));
		
       CursorObject cursorObject = dbHelper.selectWhereWithOrder(getNombreTabla(),whereStrings ,
				Application.GBF(""), whereArgs,true);
		
       Cursor mCursor=cursorObject.getCursor();
	  
	  ArrayList<RespuestaClausula>reducedRespuestasClausulass=new ArrayList<RespuestaClausula>();
	
				
	  // A null or empty cursor gives an empty list, never null, which the callers above rely on
	  // when they check size or loop.
	  if( mCursor!=null && mCursor.moveToFirst() )
      {  
		 do{
	      RespuestaClausula redClausula = cursorToReducedRespuestaClausula(mCursor);
	      
	      reducedRespuestasClausulass.add(redClausula);
	     } while (mCursor.moveToNext());
	  }
	    // finalizar runs after the walk; the mapped objects do not keep the cursor, so they stay
	    // usable after it.
	    cursorObject.finalizar();
	    return reducedRespuestasClausulass;
  }
	 
     /**
      * Same query shape as the reduced reader, but each row is mapped in full, capture bytes
      * included; setRespuestasClausulas* and genKeyValuePairs use this one.
      */
     public static ArrayList<RespuestaClausula>getRespuestasClausulasByDocumento(Context appContext,int idDocumento){
			
			
			DataBaseHelper dbHelper = DataBaseHelper.getInstance(appContext);
			
			String[]  whereArgs=new String[1];
			whereArgs[0]=String.valueOf(idDocumento);
			
	       ArrayList<String> whereStrings=new ArrayList<String>();
	       whereStrings.add(Application.GBF(""));
			
			CursorObject cursorObject = dbHelper.selectWhereWithOrder(getNombreTabla(),whereStrings ,
					Application.GBF(""), whereArgs,true);
			
			Cursor mCursor=cursorObject.getCursor();
		  
		ArrayList<RespuestaClausula>respuestasClausulass=new ArrayList<RespuestaClausula>();
		
					
		  if( mCursor!=null && mCursor.moveToFirst() )
         { 
			  do{
		      RespuestaClausula clausula= cursorToRespuestaClausula(mCursor);
		      
		      respuestasClausulass.add(clausula);
		     } while (mCursor.moveToNext());
		  }
		
			cursorObject.finalizar();
		    return respuestasClausulass;
	  }
     
     
     /**
      * Unlike the other readers this one does not filter by document; it uses two conditions whose
      * arguments are the text "1" and a value from Application.GBF, and returns full rows.
      */
     public static ArrayList<RespuestaClausula>getRespuestasClausulasListas(Context appContext){
			
			
			DataBaseHelper dbHelper = DataBaseHelper.getInstance(appContext);
			
			String[]  whereArgs=new String[2];
			whereArgs[0]=String.valueOf(1);
			whereArgs[1]=Application.GBF("");
	       ArrayList<String> whereStrings=new ArrayList<String>();
	       whereStrings.add(Application.GBF(""));
	       whereStrings.add(Application.GBF(""));
			
		   CursorObject cursorObject = dbHelper.selectWhereWithOrder(getNombreTabla(),whereStrings ,
					Application.GBF(""), whereArgs,true);
		   
		   Cursor mCursor=cursorObject.getCursor();
		   
		ArrayList<RespuestaClausula>respuestasClausulass=new ArrayList<RespuestaClausula>();
		
					
		  if( mCursor!=null && mCursor.moveToFirst() )
         { 
			  do{
		      RespuestaClausula clausula= cursorToRespuestaClausula(mCursor);
		      
		      respuestasClausulass.add(clausula);
		     } while (mCursor.moveToNext());
		  }
		  
		     cursorObject.finalizar();
		    return respuestasClausulass;
	  }
     
     /**
      * Returns only the first row matching document id and order, reduced without capture, or null
      * when none matches.
      */
     public static RespuestaClausula getRespuestaClausulaReducida(Context appContext,int idDocumento,int ordenRespuestaClausula){
			DataBaseHelper dbHelper = DataBaseHelper.getInstance(appContext);
			String[]  whereArgs=new String[2];
			whereArgs[0]=String.valueOf(idDocumento);
			whereArgs[1]=String.valueOf(ordenRespuestaClausula);
			
	       ArrayList<String> whereStrings=new ArrayList<String>();
	       whereStrings.add(Application.GBF(""));
	       whereStrings.add(Application.GBF(""));
			
	       CursorObject cursorObject = dbHelper.selectWhereWithOrder(getNombreTabla(),whereStrings ,
					Application.GBF(""), whereArgs,true);
			
			Cursor mCursor=cursorObject.getCursor();
	       
	       RespuestaClausula respuestaClausula=null;
	       if( mCursor!=null && mCursor.moveToFirst() )
	       	{  
		      respuestaClausula= cursorToReducedRespuestaClausula(mCursor);		      
			}
		
	    	     cursorObject.finalizar();
		    return respuestaClausula;
	 }
     
     /**
      * Full-row counterpart of getRespuestaClausulaReducida; returns null when no row matches, so
      * callers must check before use.
      */
     public static RespuestaClausula getRespuestaClausula(Context appContext,int idDocumento,int ordenRespuestaClausula){
			DataBaseHelper dbHelper = DataBaseHelper.getInstance(appContext);
			String[]  whereArgs=new String[2];
			whereArgs[0]=String.valueOf(idDocumento);
			whereArgs[1]=String.valueOf(ordenRespuestaClausula);
			
	       ArrayList<String> whereStrings=new ArrayList<String>();
	       whereStrings.add(Application.GBF(""));
	       whereStrings.add(Application.GBF(""));
			
	       CursorObject cursorObject = dbHelper.selectWhereWithOrder(getNombreTabla(),whereStrings ,
					Application.GBF(""), whereArgs,true);
			
			Cursor mCursor=cursorObject.getCursor();
	       
	       RespuestaClausula respuestaClausula=null;
	       if( mCursor!=null && mCursor.moveToFirst() )
	       	{  
		      respuestaClausula= cursorToRespuestaClausula(mCursor);		      
			}
		
	    	     cursorObject.finalizar();
		    return respuestaClausula;
	 }
     
}
