/*
 * Returns true when the installer runs in console mode and false otherwise, taken from
 * context.isConsole() and wrapped for the installer.
 */
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_689 extends Script {

    private static final long serialVersionUID = 1L;

    public I4jScript_Internal_689() {
    }

    private boolean eval(InstallerContext context, InstallAction installAction) throws Exception {
// The install action argument plays no part; only the context's console flag decides the result.
return context.isConsole();
    }

    @Override
    protected Object evaluate(Object[] arguments) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) arguments[0], (InstallAction) arguments[1]));
    }


}
