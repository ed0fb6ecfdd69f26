/*
 * Declares a worker-thread transaction runner returning the Block's result.
 */
package app.transactions;

import androidx.annotation.WorkerThread;

@WorkerThread
public interface BlockRunner {
   <T> T runInTransaction(Block<T> block);

   interface Block<T> {
      T execute();
   }
}
