/*
 * Rewrites the instance/FRAM service script so that _USER_ tokens become the runtimeUser variable.
 * It also wraps every command that begins with $INSTALL4J_JAVA_PREFIX in double quotes, so the
 * rest of the line reaches that prefix as a single shell word. The edited copy is written to a
 * .tmp file, which then replaces the original by delete and rename. The result is the rename's
 * success, or false after a logged exception.
 */
import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;

public class I4jScript_Internal_753 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        String runtimeUser = (String)context.getVariable("runtimeUser");
        String serviceId = context.getCompilerVariable("fram.serviceName");
        File serviceScript = new File((String)context.getVariable("sys.installationDir"), "instance/FRAM/" + serviceId);
        File tmpServiceScript = new File((String)context.getVariable("sys.installationDir"), "instance/FRAM/" + serviceId + ".tmp");
        try {
            BufferedReader inputReader = new BufferedReader(new FileReader(serviceScript));

            PrintWriter outputWriter = new PrintWriter(new FileWriter(tmpServiceScript));
            String line;
            while ((line = inputReader.readLine()) != null) {
                // The user name is substituted first, so it ends up inside the quotes added below.
                if(line.contains("_USER_")){
                    line = line.replace("_USER_", runtimeUser);
                }
                if(line.trim().startsWith("$INSTALL4J_JAVA_PREFIX")){
                	// Escaping must run before the opening quote is inserted, or that quote would
                	// be escaped as well. For example, $INSTALL4J_JAVA_PREFIX exec "$a" -x first
                	// becomes $INSTALL4J_JAVA_PREFIX exec \"$a\" -x.
                	line = line.replaceAll("\"", "\\\\\"");
                	// replaceAll changes every occurrence of the prefix followed by a space. The
                	// example then reads $INSTALL4J_JAVA_PREFIX "exec \"$a\" -x, and the next line
                	// appends the closing quote.
                	line  = line.replaceAll("INSTALL4J_JAVA_PREFIX ", "INSTALL4J_JAVA_PREFIX \"");
                	line = line + "\"";
                }
                outputWriter.println(line);
            }
            outputWriter.close();
            inputReader.close();

            // replace the service script.
            boolean deleted = serviceScript.delete();
            boolean renamed = tmpServiceScript.renameTo(serviceScript);
            if (!deleted) {
                Util.logError(null, "The original service launcher script could not be deleted.");
            }
            if (!renamed) {
                Util.logError(null, "The updated service launcher script could not be renamed.");
            }
            Util.logInfo(null, "service launcher script " + tmpServiceScript + " updated.");
            return renamed;
        } catch (Exception e) {
            Util.logError(null, e.getMessage() + "");

            return false;
        }

    }

	protected Object evaluate(Object[] args) throws Exception {
		return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)args[0], (com.install4j.api.actions.InstallAction)args[1]));
	}

}
