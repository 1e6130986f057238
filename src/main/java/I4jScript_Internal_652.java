/*
 * Builds the File for a program-group folder under the Windows Programs special folder. The folder
 * is named by the compile-time variable fram.programGroup, and evaluate passes the result through
 * PrimitiveWrapper.wrap.
 */
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_652 extends Script { public I4jScript_Internal_652() {  }
   private static final long serialVersionUID = 1L;
   /**
    * If getSpecialFolder returns null, the File(File, String) constructor uses the name alone as a
    * relative path.
    */
   private Object eval(InstallerContext _installerContext, InstallAction _currentAction) throws Exception { return new java.io.File(com.install4j.api.windows.WinFileSystem.getSpecialFolder(com.install4j.api.windows.SpecialFolder.PROGRAMS, true), _installerContext.getCompilerVariable("fram.programGroup")); }
   protected Object evaluate(Object[] p) throws Exception { return PrimitiveWrapper.wrap(eval((InstallerContext)p[0], (InstallAction)p[1])); }
}
