/*
 * Stand-in for the Twitter and Facebook clients: no network is reached. Sign-in always succeeds and
 * is remembered in the app's SharedPreferences; each post is appended, as "Service: text", to
 * posts.txt in the app's files folder.
 */
package social;

import android.content.Context;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class SocialService {
	public static final String POSTS = "posts.txt";
	private final Context mContext;
	private final String mName;

	public SocialService(Context context, String name) {
		mContext = context;
		mName = name;
	}

	public boolean isLoggedIn() {
		return mContext.getSharedPreferences("social", 0).getBoolean(mName, false);
	}

	public void login() {
		mContext.getSharedPreferences("social", 0).edit().putBoolean(mName, true).commit();
	}

	public void post(String text) throws IOException {
		try (FileOutputStream out = mContext.openFileOutput(POSTS, Context.MODE_APPEND)) {
			out.write((mName + ": " + text + "\n").getBytes(StandardCharsets.UTF_8));
		}
	}
}
