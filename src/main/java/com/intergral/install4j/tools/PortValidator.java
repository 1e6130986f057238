package com.intergral.install4j.tools;

import com.install4j.api.Util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.ServerSocket;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Checks the port that FRAM is to listen on, and reads the agent port of an installed FRAM.
 */
public class PortValidator {

    // -javaagent:<path>/fusionreactor.jar=name=FRAM,address=8087
    private static final Pattern AGENT_ADDRESS = Pattern.compile("^-javaagent:.*fusionreactor\\.jar=(?:.*,)?address=(\\d+)");

    /**
     * @param port the port from the form (Integer or Long) or from a response file (String)
     * @return true for a port from 1 to 65535 that is free on this machine; otherwise the user is told why
     */
    public boolean validate(Object port) {
        int number;
        try {
            number = Integer.parseInt(String.valueOf(port).trim());
        } catch (NumberFormatException e) {
            number = 0;
        }
        if (number < 1 || number > 65535) {
            Util.showWarningMessage("The port must be a number from 1 to 65535.");
            return false;
        }
        try {
            new ServerSocket(number).close();
        } catch (IOException e) {
            Util.showWarningMessage("Port " + number + " is already in use. Please choose another port.");
            return false;
        }
        return true;
    }

    /**
     * @param vmoptions the JVM options file of the FRAM launcher
     * @return the address of FRAM's FusionReactor agent, or null when the file names none
     */
    public Integer getAgentPort(File vmoptions) throws IOException {
        BufferedReader input = new BufferedReader(new FileReader(vmoptions));
        try {
            String line;
            while ((line = input.readLine()) != null) {
                Matcher matcher = AGENT_ADDRESS.matcher(line.trim());
                if (matcher.find()) {
                    return Integer.valueOf(matcher.group(1));
                }
            }
            return null;
        } finally {
            input.close();
        }
    }
}
