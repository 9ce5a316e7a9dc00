/*
 * Lets cancelAll cancel each tracked id with forEach: every element is cast to Long and passed to
 * cancelTask, which removes it from the executor.
 */
package app.form;


import java.util.function.Consumer;

public final class TaskCancelConsumer implements Consumer
{
	public final ParallelFormLoader parent;
	
	public TaskCancelConsumer(ParallelFormLoader parent) {
		this.parent = parent;
		
	}
	
	@Override
	public final void accept(Object taskId) {
		ParallelFormLoader.cancelTask(this.parent, (Long)taskId);
	}

	@Override
	public Consumer andThen(Consumer other) {
		return Consumer.super.andThen(other);
	}
}
