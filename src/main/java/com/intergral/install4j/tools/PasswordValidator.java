package com.intergral.install4j.tools;

import com.install4j.api.Util;

/**
 * Checks the administrator password that the user enters for FRAM.
 */
public class PasswordValidator {

    /**
     * @return true when both password fields hold the same value; otherwise the user is told
     */
    public boolean isEqual(Object password, Object validation) {
        if (password == null ? validation == null : password.equals(validation)) {
            return true;
        }
        Util.showWarningMessage("The passwords do not match.");
        return false;
    }

    /**
     * @return true for a password of at least one character; otherwise the user is told
     */
    public boolean isValid(String value) {
        if (value != null && !value.isEmpty()) {
            return true;
        }
        Util.showWarningMessage("The password must not be empty.");
        return false;
    }
}
