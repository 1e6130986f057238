/*
 * Recursively changes the owner of the installation directory to the runtimeUser and runtimeGroup
 * variables by running chown, returning false after logging and showing any failure.
 */
import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_743 extends Script
{
  private static final long serialVersionUID = 1L;

  private boolean eval(InstallerContext context, InstallAction action) throws Exception
  {
	String directory = null;

    try
    {
      // [-R] -- recursively set ownership for all files within the directory
		directory = context.getInstallationDirectory().getCanonicalPath();
		// Backslashes become forward slashes, so a Windows-style path reads with slashes in the
		// command and messages.
		directory = directory.replaceAll("\\\\", "/");

		String user = (String)context.getVariable("runtimeUser");
		String group = (String)context.getVariable("runtimeGroup");

		Util.logInfo(null, "Setting ownership of files...");
		Process chown = new ProcessBuilder("chown", "-R", user+":"+group, directory).inheritIO().start();
		// waitFor blocks until chown ends; a nonzero exit code becomes an exception so the catch
		// below reports it.
		if (chown.waitFor() != 0)
			throw new Exception("chown exited with code " + chown.exitValue());
		Util.logInfo(null, "All files in directory " + directory + " chowned.");
    }
    catch (Exception e)
    {
      // If getCanonicalPath failed, directory is still null and the message shows null.
      String message = "Failed to recursively set user and group " +
          "of directory '" + directory + "': " + e.getMessage();
      // log error and return code
      Util.logError(null, message);
      Util.showErrorMessage(message);
      return false;
    }
    return true;
  }

  protected Object evaluate(Object[] objects) throws Exception
  {
    return PrimitiveWrapper.wrap(eval((InstallerContext)objects[0], (InstallAction)objects[1]));
  }
}
