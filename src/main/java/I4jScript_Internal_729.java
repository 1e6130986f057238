/*
 * Hashes the framPassword variable with MD5 and returns the digest as uppercase hex, boxed by
 * evaluate.
 */
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.security.MessageDigest;

public class I4jScript_Internal_729 extends Script
{
  private static final long serialVersionUID = 1L;

  private Object eval(InstallerContext context, InstallAction action) throws Exception
  {
	  String pw = (String)context.getVariable("framPassword");
	  
	  MessageDigest md = MessageDigest.getInstance("MD5");
      // getBytes uses the platform default charset; a null password makes it throw out of
      // evaluate.
      md.update(pw.getBytes());
 
      byte byteData[] = md.digest();
 
      StringBuffer sb = new StringBuffer();
      for (int i = 0; i < byteData.length; i++) {
      	// Pads low bytes: 0x0A masks to 10, under 0x10, giving 0a, so each of the 16 bytes adds
      	// two characters, 32 in all.
      	if ((0xff & byteData[i]) < 0x10) {
      		sb.append("0" + Integer.toHexString((0xFF & byteData[i])));
      	} else
      	{
      		sb.append(Integer.toHexString(0xFF & byteData[i]));	
      	}
      }
 
      String md5 = sb.toString().toUpperCase();
      return md5;
  }

  protected Object evaluate(Object[] objects) throws Exception
  {
    return PrimitiveWrapper.wrap(eval((InstallerContext)objects[0], (InstallAction)objects[1]));
  }
}
