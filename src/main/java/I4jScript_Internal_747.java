/*
 * Rewrites the same service launcher script through a .tmp copy, substituting runtimeUser for
 * every _USER_ token and quoting the line that starts with $INSTALL4J_JAVA_PREFIX so the launch
 * command passes as one argument. It returns the rename result, or false after logging any
 * exception.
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

public class I4jScript_Internal_747 extends Script
{
  private static final long serialVersionUID = 1L;

  private boolean eval(final InstallerContext context, final InstallAction action) throws Exception
  {
	  String user = (String)context.getVariable("runtimeUser");
	  String svcName = context.getCompilerVariable("fram.serviceName");
      File src = new File((String)context.getVariable("sys.installationDir"), "instance/FRAM/" + svcName);
      File dest = new File((String)context.getVariable("sys.installationDir"), "instance/FRAM/" + svcName + ".tmp");

      try
      {
          // Unlike I4jScript_Internal_746, the streams open inside the try, so a missing script is
          // logged and yields false.
          BufferedReader input = new BufferedReader(new FileReader(src));
          PrintWriter output = new PrintWriter(new FileWriter(dest));
          String line = null;
          while ((line = input.readLine()) != null) {
          	if (line.contains("_USER_")) {
          		// A null runtimeUser makes replace throw once a token is found, which the catch
          		// turns into false.
          		line = line.replace("_USER_", user);
          	}
          	
          	// escape the quotes of the launch command and wrap it in quotes for the su prefix
          	if (line.trim().startsWith("$INSTALL4J_JAVA_PREFIX")) {
          		// Every double quote gets a backslash, then a quote opens after the prefix:
          		// $INSTALL4J_JAVA_PREFIX exec "java" x becomes $INSTALL4J_JAVA_PREFIX "exec
          		// \"java\" x, closed by the quote appended next.
          		String newLine = line.replaceAll("\"", "\\\\\"").replaceAll("INSTALL4J_JAVA_PREFIX ", "INSTALL4J_JAVA_PREFIX \"");
          		newLine = newLine + "\"";
          		line = newLine;
          	}
          	output.println(line);
          }
          output.close();
          input.close();
    		
          // Delete then rename; a failed delete is only logged, while the rename result decides
          // the return value.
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
