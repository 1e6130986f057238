/*
 * Returns true only on macOS; evaluate passes in the context from the first array slot, which eval
 * ignores.
 */
import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_741 extends Script
{
  private static final long serialVersionUID = 1L;

  private boolean eval(final InstallerContext context) throws Exception
  {
    return Util.isMacOS();
  }

  protected Object evaluate(Object[] objects) throws Exception
  {
    return PrimitiveWrapper.wrap(eval((InstallerContext)objects[0]));
  }
}
