/*
 * Yields false only when an update installation was confirmed and user.0.md5 holds a value; every
 * other combination yields true.
 */
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_728 extends Script
{
  private static final long serialVersionUID = 1L;

  private boolean eval(final InstallerContext context) throws Exception
  {
    // For example, a confirmed update with no stored hash still returns true.
    if (context.getBooleanVariable("sys.confirmedUpdateInstallation")) {
      if (context.getVariable("user.0.md5") != null) {
        return false;
      }
    }
    return true;
  }

  protected Object evaluate(Object[] objects) throws Exception
  {
    return PrimitiveWrapper.wrap(eval((InstallerContext)objects[0]));
  }
}
