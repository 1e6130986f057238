import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_703 extends Script {
   private static final long serialVersionUID = 1L;

   /**
    * @sc Determines if the installation is an upgrade or reinstall or not
    */
   private boolean eval(final InstallerContext context, final InstallerScreen screen) throws Exception {
      // Inverted flag: the result is true only when the reinstall variable reads as false.
      return !context.getBooleanVariable("reinstall");
   }

   /**
    * Method that excutes the script and provides the convenience of only needing to define the eval(...) function
    */
   protected Object evaluate(Object[] args) throws Exception {
      // args[0] must be the context and args[1] the screen for the casts to succeed.
      return PrimitiveWrapper.wrap(eval((InstallerContext) (args[0]),
            (InstallerScreen) (args[1])));
   }

}
