/*
 * Decides whether an install goes over an older one: true only when a previous SemVer exists, the
 * version being installed compares as greater (compareTo returning exactly 1), and the previous
 * major number is above 4.
 */
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.intergral.install4j.tools.SemVer;

public class I4jScript_Internal_676 extends Script {

    private static final long serialVersionUID = 1L;

    public I4jScript_Internal_676() {
    }

    private boolean eval(InstallerContext context) throws Exception {
SemVer toInstall = (SemVer) context.getVariable("currentSemVer");
// A null value here makes eval return false without any comparison; for example, previous 5.x with
// a newer version gives true, while previous 4.x gives false.
SemVer installed = (SemVer) context.getVariable("previousSemVer");

// Newer version over an installed one with major version above 4
if (installed != null && toInstall.compareTo(installed) == 1) {
    if (installed.getMajor() > 4) {
        return true;
    }
}

return false;
    }

    @Override
    protected Object evaluate(Object[] arguments) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext)arguments[0]));
    }



}
