package app.transactions;

import i.t0_2;

@t0_2
public interface BlockRunner {
   <T> T runInTransaction(Block<T> block);

   interface Block<T> {
      T execute();
   }
}
