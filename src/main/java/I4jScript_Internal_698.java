/*
 * Returns true when reinstall is set or the update installation was not confirmed, and false only
 * for a confirmed update that is not a reinstall.
 */
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_698 extends Script {

    private static final long serialVersionUID = 1L;

    public I4jScript_Internal_698() {
    }

    private boolean eval(InstallerContext context) throws Exception {
boolean confirmedUpdateInstallation = context.getBooleanVariable("sys.confirmedUpdateInstallation");
boolean reinstall = context.getBooleanVariable("reinstall");
// Example: confirmed true with reinstall false gives false, while confirmed false gives true
// whatever reinstall holds.
return reinstall || !confirmedUpdateInstallation;
    }

    @Override
    protected Object evaluate(Object[] arguments) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext)arguments[0]));
    }



}
