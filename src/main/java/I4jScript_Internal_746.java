/*
 * Rewrites the service launcher script under instance/FRAM, named by fram.serviceName, into a .tmp
 * copy where each line exactly equal to the script.here marker becomes a block of shell lines; the
 * copy then replaces the original. The block's _USER_ tokens are filled with runtimeUser by
 * I4jScript_Internal_747.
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

public class I4jScript_Internal_746 extends Script
{
  private static final long serialVersionUID = 1L;

  private boolean eval(final InstallerContext context, final InstallAction action) throws Exception
  {
	String svcName = context.getCompilerVariable("fram.serviceName");
    File src = new File((String)context.getVariable("sys.installationDir"), "instance/FRAM/" + svcName);
    File dest = new File((String)context.getVariable("sys.installationDir"), "instance/FRAM/" + svcName + ".tmp");

    // Both streams open outside the try, so a missing script leaves evaluate as an exception
    // instead of being logged and returning false.
    BufferedReader input = new BufferedReader(new FileReader(src));
    PrintWriter output = new PrintWriter(new FileWriter(dest));
    String line = null;
	String marker = context.getCompilerVariable("script.here");

    // The block stops callers whose user id is not 0 and sets INSTALL4J_JAVA_PREFIX to run the
    // launch command as _USER_ through /sbin/runuser when executable, otherwise su.
    String[] service_start = {
    	"# make sure this script can only be executed by root",
    	"if ! [ $(id -u) = 0 ]; then",
    	"    echo \"You must be root to run this command\"",
    	"    exit 1",
    	"fi",
    	"",
    	"# run the FusionReactor daemon as user _USER_ ",
    	"SUCMDFILE=su",
    	"if [ -x /sbin/runuser ]; then",
    	"    SUCMDFILE=/sbin/runuser",
    	"fi",
    	"INSTALL4J_JAVA_PREFIX=\"$SUCMDFILE -s /bin/sh _USER_ -c \""
    };

    try
    {
    		while ((line = input.readLine()) != null) {
    			// Every line equal to the marker gets its own copy of the block; all other lines
    			// pass through unchanged.
    			if (line.equals(marker)) {
    				for(String insert : service_start) {
    					output.println(insert);
    				}
    			} else {
    				output.println(line);
    			}
    		}

    		output.close();
    		input.close();

    		// Deleting first frees the name for the rename; the rename outcome is the result.
    		boolean deleted = src.delete();
    		boolean renamed = dest.renameTo(src);

    		if (!deleted)
    			Util.logError(null, "The original service launcher script could not be deleted.");
    		if (!renamed)
    			Util.logError(null, "The updated service launcher script could not be renamed.");

    		Util.logInfo(null, "Service launcher script " + dest + " updated.");
      return renamed;
    }
    catch(Exception e)
    {
      Util.logError(null, e.getMessage() + "");
    }
    return false;
  }

  protected Object evaluate(Object[] objects) throws Exception
  {
    return PrimitiveWrapper.wrap(eval((InstallerContext)objects[0], (InstallAction)objects[1]));
  }
}
