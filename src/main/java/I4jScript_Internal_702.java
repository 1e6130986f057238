import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_702 extends Script {
    private static final long serialVersionUID = 1L;

    /**
     * @sc Determines if the installer was launched with a response file or not.  Really
     * we're looking to determine that we *didnt* get one.
     */
    private boolean eval(final InstallerContext context, final InstallAction action) throws Exception {

        final Object responseFile = context.getVariable("sys.responseFile");

        // True only while sys.responseFile is unset. Any non-null value, whatever its type, counts
        // as a response file and yields false.
        return responseFile == null;
    }

    /**
     * Method that excutes the script and provides the convenience of only needing to define the eval(...) function
     */
    protected Object evaluate(Object[] args) throws Exception {
        // The boolean is boxed by PrimitiveWrapper because evaluate has to return an Object.
        return PrimitiveWrapper.wrap(eval((InstallerContext) (args[0]),
                (InstallAction) (args[1])));
    }
}
