/*
 * Evaluates to true on every platform except Windows, the inverse of I4jScript_Internal_731.
 */
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_727 extends Script
{
  private static final long serialVersionUID = 1L;

  private boolean eval(final InstallerContext context, final InstallAction action) throws Exception
  {
    return !com.install4j.api.Util.isWindows();
  }

  protected Object evaluate(Object[] objects) throws Exception
  {
    // Unpacks the context and action from the argument array in that order and boxes the boolean
    // for the caller.
    return PrimitiveWrapper.wrap(eval((InstallerContext)objects[0], (InstallAction)objects[1]));
  }
}
