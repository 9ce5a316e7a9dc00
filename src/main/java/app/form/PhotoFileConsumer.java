/*
 * Adapts PhotoSendTask's per-node photo removal to a Consumer, so forEach can apply it to a form's
 * contacts against one folder.
 */
package app.form;

import app.model3.TabNode;


import java.io.File;
import java.util.function.Consumer;

public final class PhotoFileConsumer implements Consumer
{
	public final FormPhotoSender.PhotoSendTask task;
	public final File dir;
	
	public PhotoFileConsumer(FormPhotoSender.PhotoSendTask task, File dir) {
		this.task = task;
		this.dir = dir;
		
	}
	
	@Override
	public final void accept(Object node) {
		// Each element is cast to TabNode.
		FormPhotoSender.PhotoSendTask.processPhoto(this.task, this.dir, (TabNode)node);
	}

	@Override
	public Consumer andThen(Consumer other) {
		return Consumer.super.andThen(other);
	}
}
