/*
 * Sends a multipart/form-data PATCH request over one HttpURLConnection, streaming each text field
 * and file part into the body as it is added. The constructor connects, callers then add parts,
 * and readResponse must come last: it writes the closing boundary, closes the body and collects
 * the reply lines. Text goes through a PrintWriter while file bytes go straight to the stream it
 * wraps, so the writer is flushed before raw bytes follow.
 */
package com.dorrovik.ritmo.uploader;

import android.content.Context;

import com.dorrovik.ritmo.utils.common.AppManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class MultipartUtility {
	    private final String boundary;
	    private HttpURLConnection connection;
	    private String charset;
	    private OutputStream outputStream;
	    private PrintWriter writer;
      private ProgressListener listener;

	    public MultipartUtility(Context context, String requestURL, String charset, ProgressListener listener)  throws IOException {
	        this.charset = charset;
          this.listener=listener;
	         
	        // creates a unique boundary based on time stamp
	        boundary = "===" + System.currentTimeMillis() + "===";
	         
	        URL url = new URL(requestURL);
	        connection = (HttpURLConnection) url.openConnection();
	        connection.setUseCaches(false);
          connection.setChunkedStreamingMode(1);
	        connection.setDoOutput(true);
	        connection.setDoInput(true);
	        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
	        connection.setRequestProperty("User-Agent", "CodeJava Agent");
          if (!AppManager.getToken(context).equals("")) {
                connection.setRequestProperty("Authorization", "Bearer " + AppManager.getToken(context));
          }
            connection.setConnectTimeout(10000);
           connection.setRequestMethod("PATCH");
	         
	        // Getting the stream connects, so the method and all headers must be set before this
	        // line.
	        outputStream = connection.getOutputStream();
	        writer = new PrintWriter(new OutputStreamWriter(outputStream, charset),
	                true);
	    }
	     
	     
	    /**
	     * Writes one text part as a boundary, a disposition header, a blank line and the value;
	     * the name and value are not escaped.
	     */
	    public void addFormField(String name, String value) {
	        writer.append("--" + boundary).append("\r\n");
	        writer.append("Content-Disposition: form-data; name=\"" + name + "\"")
	                .append("\r\n");
	        writer.append("\r\n");
	        writer.append(value).append("\r\n");
	        writer.flush();
	    }
	 
	    /**
	     * The part always names its file image.jpg while Content-Type is guessed from the real
	     * name, so photo.png goes out as image.jpg with type image/png.
	     */
	    public void addFilePart(String fieldName, File uploadFile) throws IOException {
	        String fileName = uploadFile.getName();
	        writer.append("--" + boundary).append("\r\n");
	        writer.append("Content-Disposition: form-data; name=\"" + fieldName
	                + "\"; filename=\"" + "image.jpg" + "\"")
	                .append("\r\n");
	        writer.append(
	                "Content-Type: " + URLConnection.guessContentTypeFromName(fileName))
	                .append("\r\n");
	        writer.append("Content-Transfer-Encoding: binary").append("\r\n");
	        writer.append("\r\n");
	        writer.flush();

	        FileInputStream inputStream = new FileInputStream(uploadFile);
	        try {

	        byte[] buffer = new byte[1];

	        int bytesRead = -1;
         	
         long transferredBytes = 0;
         int oldPercent=0;
         // Copies one byte per pass; for a 1000-byte file, 250 bytes sent gives 25, and the
         // listener fires only when that integer changes. An empty file skips the loop, so the
         // division never sees zero.
         while ((bytesRead = inputStream.read(buffer)) != -1) {

                // write current buffer to the stream
                    transferredBytes += bytesRead;
                    outputStream.write(buffer, 0, bytesRead);

                // report progress only when the percentage changes
                int percent = (int) (100 * transferredBytes / uploadFile.length());
                if (percent!=oldPercent) {
                   listener.transferred(percent);
                   oldPercent=percent;
                }

         }
	        outputStream.flush();
	        } finally {
	        inputStream.close();
	        }
	         
	        // Ends the file data before the next boundary or the closing one.
	        writer.append("\r\n");
	        writer.flush();        
	    }
	     
	  
	    /**
	     * Closes the writer, so no part can be added after this call.
	     */
	    public List<String> readResponse() throws IOException {
	        List<String> response = new ArrayList<String>();
               writer.append("\r\n").flush();
               writer.append("--" + boundary + "--").append("\r\n");
               writer.close();
            int status = connection.getResponseCode();
            connection.getResponseMessage();

            try {
            // Any status other than 200, including 201, throws with the code at the end of the
            // message, such as status: 201, and callers match on that text.
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("Server returned non-OK status: " + status);
            }
            BufferedReader responseReader =new BufferedReader(new InputStreamReader(connection.getInputStream()));
	        try {
	         
	        String line = "";
	        while ((line = responseReader.readLine()) != null) {

	            response.add(line);
	        }
	        } finally {
	        responseReader.close();
	        }
	        } finally {
	        // Runs whether reading succeeds or the status check throws.
	        connection.disconnect();
	        }

	        return response;
	    }
	
	    public interface ProgressListener {
		    void transferred(int percent);
	    }
}
