/*
 * Calls UrlTool.createDesktopLink for an online troubleshooting quick start page, passing the doc
 * folder under canonicalInstallationDir as the location and etc/img/icon.png there as the icon,
 * then reports true.
 */
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.intergral.install4j.tools.UrlTool;

public class I4jScript_Internal_735 extends Script
{
  private static final long serialVersionUID = 1L;

  private boolean eval(final InstallerContext context, final InstallAction action) throws Exception
  {
	UrlTool tool = new UrlTool();
	// String concatenation turns an unset canonicalInstallationDir into a path starting with the
	// text null.
	tool.createDesktopLink((context.getVariable("canonicalInstallationDir")+"/doc"), "Quick Start to Troubleshooting Server Problems", "http://docs.vendor.example/fr/5.2.8/help/Quick+Start+to+Troubleshooting+Server+Problems+with+FusionReactor", (context.getVariable("canonicalInstallationDir")+"/etc/img/icon.png"));
    return true;
  }

  protected Object evaluate(Object[] objects) throws Exception
  {
    return PrimitiveWrapper.wrap(eval((InstallerContext)objects[0], (InstallAction)objects[1]));
  }
}
