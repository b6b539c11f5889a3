// Device stand-in (tests only): libGDX's AndroidGL20 on Robolectric's GLES20, asking shader and
// program status through the int[] forms that Robolectric answers, and giving "" for strings.
package device;

import android.opengl.GLES20;

import com.badlogic.gdx.backends.android.AndroidGL20;

import java.nio.IntBuffer;

public class DeviceGL20 extends AndroidGL20 {

	@Override
	public void glGetShaderiv(int shader, int pname, IntBuffer params) {
		int[] value = new int[1];
		GLES20.glGetShaderiv(shader, pname, value, 0);
		// Only one int is written, at the buffer's current position, and the position does not
		// move.
		params.put(params.position(), value[0]);
	}

	@Override
	public void glGetProgramiv(int program, int pname, IntBuffer params) {
		int[] value = new int[1];
		GLES20.glGetProgramiv(program, pname, value, 0);
		params.put(params.position(), value[0]);
	}

	@Override
	public String glGetString(int name) {
		String value = super.glGetString(name);
		return value == null ? "" : value;
	}
}
