import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_725 extends Script {
    private static final long serialVersionUID = 1L;

    /**
     * @sc Returns the normalized install path
     */
    private Object eval(final InstallerContext context, final InstallAction action) throws Exception {
        // installationDir must be set. getCanonicalPath resolves . and .. and may throw
        // IOException, and backslashes become slashes, e.g. C:\app\x becomes C:/app/x.
        return String.valueOf(
                new File((String) context.getVariable("sys.installationDir"))
                        .getCanonicalPath().replace('\\', '/')
        );
    }

    /**
     * Method that excutes the script and provides the convenience of only needing to define the eval(...) function
     */
    protected Object evaluate(Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) (args[0]),
                (InstallAction) (args[1])));
    }
}
