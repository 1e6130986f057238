package com.intergral.install4j.tools;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Waits for a started web server, such as the FRAM service, to answer.
 */
public class ConnectionValidator {

    /**
     * Asks the URL about once a second.
     * @return true as soon as the server answers with any HTTP status, false when {@code seconds} have passed without one
     */
    public boolean waitForResponse(String url, int seconds) throws InterruptedException {
        // Multiplying by 1000L keeps the product in long, so a large seconds value cannot overflow
        // int.
        long deadline = System.currentTimeMillis() + seconds * 1000L;
        while (true) {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(1000);
                connection.setReadTimeout(1000);
                int status = connection.getResponseCode();
                // getResponseCode gives -1 when the reply is not valid HTTP; that counts as no
                // answer and the loop keeps trying.
                if (status != -1) {
                    return true;
                }
            } catch (IOException e) {
                // not answering yet
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            // The deadline is checked only after an attempt, so even 0 seconds tries once.
            if (System.currentTimeMillis() >= deadline) {
                return false;
            }
            // The one-second timeouts add to this sleep, so a round can take up to three seconds.
            Thread.sleep(1000);
        }
    }
}
