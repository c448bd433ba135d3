/*
 * Checks that the right social icon signs in on the first tap and posts the best score with the
 * store link on the second. Also checks that the left icon signs in and posts in a single tap.
 * Posts are verified by reading back the lines SocialService writes to posts.txt.
 */
package com.bratetro.game.angrygirlsprog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SocialTest extends GameCase {
	List<String> posts() throws Exception {
		File f = new File(start.getFilesDir(), "posts.txt");
		// A missing file means no posts have been made.
		return f.exists() ? Files.readAllLines(f.toPath()) : Collections.emptyList();
	}

	@Test
	public void theIconsSignInThenPostTheBestScore() throws Exception {
		gr.Hscore = 1200;
		M.GameScreen = M.GameMenu;
		tap(0.4f, -0.27f);
		assertTrue(start.isTwitterLoggedInAlready());
		assertEquals(Collections.emptyList(), posts());
		tap(0.4f, -0.27f);
		String line = "My best score is 1200! https://market.android.com/details?id=com.bratetro.game.angrygirlsprog";
		assertEquals(Arrays.asList("Twitter: " + line), posts());
		tap(-0.4f, -0.27f);
		assertEquals(Arrays.asList("Twitter: " + line, "Facebook: " + line), posts());
		assertEquals(M.GameMenu, M.GameScreen);
	}
}
