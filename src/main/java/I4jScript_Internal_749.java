/*
 * Rewrites the service launcher script under instance/FRAM, named by fram.serviceName, swapping
 * each line exactly equal to the script.here marker for two commented lines that show how to set
 * INSTALL4J_JAVA_PREFIX for a chosen user. The edit goes to a .tmp file that replaces the original
 * by delete and rename, and the rename result is returned.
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

public class I4jScript_Internal_749 extends Script
{
  private static final long serialVersionUID = 1L;

  private boolean eval(final InstallerContext context, final InstallAction action) throws Exception
  {
	String svcName = context.getCompilerVariable("fram.serviceName");
    File src = new File((String)context.getVariable("sys.installationDir"), "instance/FRAM/" + svcName);
    File dest = new File((String)context.getVariable("sys.installationDir"), "instance/FRAM/" + svcName + ".tmp");

    // Opened outside the try, so a missing script throws out of evaluate instead of returning
    // false.
    BufferedReader input = new BufferedReader(new FileReader(src));
    PrintWriter output = new PrintWriter(new FileWriter(dest));
    String line = null;
	String marker = context.getCompilerVariable("script.here");

    String[] service_start = {
    	"# To run the FusionReactor daemon as a specific user set the user id below and remove the comment",
    	"# INSTALL4J_JAVA_PREFIX=\"sudo -u <user id> \""
    };

    try
    {
    		// Lines other than the marker are copied as they are, and each marker line receives
    		// both inserted lines.
    		while ((line = input.readLine()) != null) {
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

    		// Deleting first frees the name for the rename; a false from either call is logged,
    		// and a failed rename returns false.
    		boolean deleted = src.delete();
    		boolean renamed = dest.renameTo(src);

    		if (!deleted)
    			Util.logError(null, "The original service launcher script could not be deleted.");
    		if (!renamed)
    			Util.logError(null, "The updated service launcher script could not be renamed.");

    		Util.logInfo(null, "service launcher script " + dest + " updated.");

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
