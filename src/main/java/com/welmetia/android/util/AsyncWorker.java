/*
 * Runs blocking work on an Executor and completes the returned future through a Handler. Both
 * results and thrown errors travel through handler.post, so dependents attached before completion
 * run on the handler's thread, not the executor's. The two methods differ only in completing with
 * null or with the supplier's value.
 */
package com.welmetia.android.util;

import android.os.Handler;

import java.util.concurrent.Executor;

import java9.util.concurrent.CompletableFuture;
import java9.util.concurrent.CompletionStage;

public class AsyncWorker {
	@FunctionalInterface
	public interface AsyncRunnable<E extends Throwable> {
		void run() throws E;
	}
	@FunctionalInterface
	public interface AsyncSupplier<T, E extends Throwable> {
		T get() throws E;
	}

	private final Executor executor;
	private final Handler handler;

	public AsyncWorker(Executor executor, Handler handler) {
		this.executor = executor;
		this.handler = handler;
	}

	public CompletionStage<Void> runAsync(AsyncRunnable<?> runnable) {
		CompletableFuture<Void> future = new CompletableFuture<>();
		executor.execute(() -> {
			try {
				runnable.run();
				handler.post(() -> future.complete(null));
			} catch (Throwable e) {
				// Any Throwable, checked or unchecked, fails the future instead of escaping into
				// the executor.
				handler.post(() -> future.completeExceptionally(e));
			}
		});
		return future;
	}
	public <T> CompletionStage<T> supplyAsync(AsyncSupplier<T, ?> supplier) {
		CompletableFuture<T> future = new CompletableFuture<>();
		executor.execute(() -> {
			try {
				T result = supplier.get();
				handler.post(() -> future.complete(result));
			} catch (Throwable e) {
				handler.post(() -> future.completeExceptionally(e));
			}
		});
		return future;
	}
}
