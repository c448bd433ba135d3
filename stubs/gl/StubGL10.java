/*
 * Stand-in: the GL10 that Android's GLSurfaceView hands a renderer. No GL runs here, so it takes
 * every call and does nothing, but hands out texture names from glGenTextures.
 */
package gl;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

public final class StubGL10 {
	private StubGL10() {
	}

	public static GL10 create() {
		int[] next = { 1 };
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
				(proxy, method, args) -> {
					if (method.getName().equals("glGenTextures")) {
						int n = (Integer) args[0];
						for (int i = 0; i < n; i++) {
							if (args[1] instanceof int[])
								((int[]) args[1])[(Integer) args[2] + i] = next[0]++;
							else
								((IntBuffer) args[1]).put(next[0]++);
						}
					}
					// Other calls have no effect and return 0, false or null, whereas a real GL10
					// draws and reports real state.
					Class<?> r = method.getReturnType();
					if (r == int.class)
						return 0;
					if (r == boolean.class)
						return method.getName().equals("equals") && proxy == args[0];
					if (r == String.class)
						return "StubGL10";
					return null;
				});
	}
}
