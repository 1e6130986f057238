/*
 * Rewrites the instance/FRAM service script for the fram.serviceName service. The line that
 * exactly equals the UNIX_SCRIPT_PLACEHOLDER compiler variable is replaced with a shell block that
 * requires root and runs the daemon through su as runtimeUser. Every other line is copied
 * unchanged into a .tmp file, which then replaces the original by delete and rename. The result is
 * whether the rename succeeded.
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

public class I4jScript_Internal_752 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        String runtimeUser = (String)context.getVariable("runtimeUser");
        String serviceId = context.getCompilerVariable("fram.serviceName");
        File serviceScript = new File((String)context.getVariable("sys.installationDir"), "instance/FRAM/" + serviceId);
        File tmpServiceScript = new File((String)context.getVariable("sys.installationDir"), "instance/FRAM/" + serviceId + ".tmp");

        // Both streams are opened before the try. A missing script or an unwritable folder
        // therefore throws out of evaluate instead of being logged and turned into false.
        BufferedReader inputReader = new BufferedReader(new FileReader(serviceScript));
        PrintWriter outputWriter = new PrintWriter(new FileWriter(tmpServiceScript));

        String placeholder = context.getCompilerVariable("UNIX_SCRIPT_PLACEHOLDER");

        String line;
        try {
            // The block exits with status 1 unless id -u reports 0, then sets
            // INSTALL4J_JAVA_PREFIX. With runtimeUser svc, the last line becomes
            // INSTALL4J_JAVA_PREFIX="su svc -c ". The comment line keeps its literal _USER_ token.
            String replacement[] = new String[]{
                "ID=`/usr/xpg4/bin/id -u`", 
                "if [ ! $ID -eq 0 ]; then", 
                "    echo \"You must be root to run this command.\"", 
                "    exit 1", 
                "fi" ,
                "# run the FusionReactor daemon as user _USER_ ",
                "INSTALL4J_JAVA_PREFIX=\"su " + runtimeUser + " -c \""
            };

            while ((line = inputReader.readLine()) != null) {
                // The match uses equals, so surrounding whitespace prevents it. If no line
                // matches, the copy is unchanged; if several lines match, each one gets the full
                // block.
                if (line.equals(placeholder)) {
                    for (String insert : replacement) {
                        outputWriter.println(insert);
                    }
                } else {
                    outputWriter.println(line);
                }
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
