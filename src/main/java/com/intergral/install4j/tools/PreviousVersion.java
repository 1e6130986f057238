package com.intergral.install4j.tools;

import com.install4j.api.launcher.Variables;

import java.util.Map;

/**
 * The installed version of FusionReactor, as its installation saved it.
 */
public class PreviousVersion {

    /**
     * @return the installer variables saved in the installation's response file
     *         ({@code <install dir>/.install4j/response.varfile})
     */
    public Map<String, Object> getAttributes() {
        return Variables.getInstallerVariables();
    }
}
