import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_713 extends Script {
    private static final long serialVersionUID = 1L;

    /**
     * @sc Determines if this is a console or gui install
     */
    private boolean eval(final InstallerContext context, final InstallAction action) throws Exception {
        // True only in console mode, so the guarded action is skipped for GUI installs.
        return context.isConsole();
    }

    /**
     * Method that excutes the script and provides the convenience of only needing to define the eval(...) function
     */
    protected Object evaluate(Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) (args[0]),
                (InstallAction) (args[1])));
    }
}
