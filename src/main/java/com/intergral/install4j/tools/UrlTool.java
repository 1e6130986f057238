package com.intergral.install4j.tools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Writes link files and builds the URL of FRAM's Instance Manager.
 */
public class UrlTool {

    /**
     * Writes {@code <dir>/<title>.desktop}, a freedesktop.org link entry.
     */
    public void createDesktopLink(String dir, String title, String url, String icon) throws IOException {
        File folder = new File(dir);
        folder.mkdirs();
        Writer output = new OutputStreamWriter(new FileOutputStream(new File(folder, title + ".desktop")), "UTF-8");
        try {
            output.write("[Desktop Entry]\nType=Link\nName=" + title + "\nURL=" + url + "\nIcon=" + icon + "\n");
        } finally {
            output.close();
        }
    }

    /**
     * @param md5 the administrator password's MD5 hash, or with {@code hashed} false the clear password
     * @return the Instance Manager URL that logs the administrator in
     */
    public String getInstanceManagerURL(Object port, Object md5, boolean hashed) throws NoSuchAlgorithmException {
        if (port == null || md5 == null) {
            throw new IllegalArgumentException("The FRAM port and the administrator password are needed for the Instance Manager URL.");
        }
        return "http://localhost:" + port + "/fusionreactor/?md5=" + (hashed ? md5 : md5Hex(md5.toString()));
    }

    public String getInstanceManagerURL(Object port, Object password) throws NoSuchAlgorithmException {
        return getInstanceManagerURL(port, password, false);
    }

    // upper-case hex, as the installer stores user.0.md5
    private static String md5Hex(String password) throws NoSuchAlgorithmException {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(password.getBytes())) {
            hex.append(String.format("%02X", b & 0xFF));
        }
        return hex.toString();
    }
}
