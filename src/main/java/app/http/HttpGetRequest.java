/*
 * Builds and sends one HTTPS GET request. The constructor fixes the URL and query parameters, and
 * addHeader collects headers into a map that execute later copies onto the connection, so headers
 * must be added before execute. Execute encodes the parameters into the query string, connects
 * with fixed timeouts, reads the whole body as UTF-8 text and returns it with the status code. The
 * stream and connection are released in a finally block whether or not the request succeeds.
 */
package app.http;

import app.events.ResourceProvider;

import tasks.MedicalDischargeFormPresenter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class HttpGetRequest{
    
    private final Map headers;
    private final Map params;
    private final String url;
    
    public HttpGetRequest(String url,Map params){
        this.url = url;
        this.params = params;
        this.headers = new HashMap();
    }
    
    /**
     * Joins entries as key=value with '&' between them, in the map's iteration order. Keys are
     * appended raw and must be Strings, while non-null values are URL-encoded as UTF-8 and a null
     * value gives an empty value. For example, {a:"x y", b:null} gives "a=x+y&b=", and an empty
     * map gives "".
     */
    private String encodeParams(Map params) throws UnsupportedEncodingException{
        StringBuilder result = new StringBuilder();
        Iterator i = params.entrySet().iterator();
        if(!i.hasNext()){
            return "";
        }
        Map.Entry entry = (Map.Entry)i.next();
        result.append((String)entry.getKey());
        result.append("=");
        result.append((entry.getValue()==null)?"":URLEncoder.encode((String)entry.getValue(),"UTF-8"));
        
        while(i.hasNext()){
            entry = (Map.Entry)i.next();
            result.append("&");
            result.append((String)entry.getKey());
            result.append("=");
            result.append((entry.getValue()==null)?"":URLEncoder.encode((String)entry.getValue(),"UTF-8"));
        }
        
        return result.toString();
    }
    
    private String appendQuery(String target,Map params) throws UnsupportedEncodingException{
        String encoded = encodeParams(params);
        String finalUrl = target;
        
        if(encoded.isEmpty()){
            return finalUrl;
        }
        
        if(finalUrl.contains("?")){
            boolean hasEnding = finalUrl.endsWith("&");
            finalUrl+=(hasEnding)?encoded:"&"+encoded;
        }
        else{
            finalUrl+="?"+encoded;
        }
        
        return finalUrl;
    }
    
    private String readStream(InputStream is) throws IOException{
        BufferedReader reader = new BufferedReader(new InputStreamReader(is,"UTF-8"));
        // Reads in 8192-char chunks until end of stream. Only the count actually read is appended,
        // since a chunk can be partly filled.
        char[] buf = new char[0x2000];
        StringBuilder response = new StringBuilder();
        int read = 0;
        while((read = reader.read(buf))!=-1){
            response.append(buf,0,read);
        }
        
        return response.toString();
    }
    
    public HttpResponse execute() throws IOException{
        MedicalDischargeFormPresenter.ensureInitialized();
        InputStream is = null;
        HttpsURLConnection conn = null;
        try{
            String fUrl = appendQuery(url,params);
            ResourceProvider.getLogger().info("GET Request URL: "+fUrl);
            URL urlConn = new URL(fUrl);
            int statusCode = 0;
            // The cast limits this to https URLs, because an http URL yields a connection that is
            // not an HttpsURLConnection and the cast throws ClassCastException.
            conn = (HttpsURLConnection)urlConn.openConnection();
            // 0x2710 is 10000, so both the read and connect timeouts are 10 seconds.
            conn.setReadTimeout(0x2710);
            conn.setConnectTimeout(0x2710);
            conn.setRequestMethod("GET");
            
            Iterator i = headers.entrySet().iterator();
            
            while(i.hasNext()){
                Map.Entry header = (Map.Entry)i.next();
                conn.addRequestProperty((String)header.getKey(),(String)header.getValue());
            }
            
            conn.connect();
            // The status is read before the body. For error statuses the following getInputStream
            // call throws IOException, so such responses reach the caller as an exception rather
            // than as an HttpResponse.
            statusCode = conn.getResponseCode();
            is = conn.getInputStream();
            String body = null;
            if(is!=null){
                body = readStream(is);
            }
            
            return new HttpResponse(statusCode,body);
        } finally {
            if(is!=null){
                is.close();
            }
            
            if(conn!=null){
                conn.disconnect();
            }
            
        }
        
    }
    
    /**
     * A second call with the same key replaces the earlier value. Returning this lets calls be
     * chained before execute.
     */
    public HttpGetRequest addHeader(String key, String value){
        headers.put(key,value);
        return this;
    }
    
}
