// Minecraft stand-in.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

public class SubmitNodeCollector {
	/** What is submitted is recorded instead of drawn. */
	public final List<String> submitted = new ArrayList<>();

	public void submit(String what) { submitted.add(what); }
}
