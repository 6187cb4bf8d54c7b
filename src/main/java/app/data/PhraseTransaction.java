package app.data;

import app.data.phrases.PhraseEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * The block PhraseDaoImpl runs inside withTransaction: the PhraseDao default body that inserts
 * phrases with their nested links, or the one that updates a phrase and replaces its links.
 */
final class PhraseTransaction implements Function1<Continuation<? super Unit>, Object> {
   private final PhraseDaoImpl dao;
   private final PhraseEntity[] phrases;
   private final PhraseEntity phrase;

   PhraseTransaction(PhraseDaoImpl dao, PhraseEntity[] phrases) {
      this.dao = dao;
      this.phrases = phrases;
      this.phrase = null;
   }

   PhraseTransaction(PhraseDaoImpl dao, PhraseEntity phrase) {
      this.dao = dao;
      this.phrases = null;
      this.phrase = phrase;
   }

   @Override
   public Object invoke(Continuation<? super Unit> continuation) {
      if (phrases != null) {
         return PhraseDao.DefaultImpls.insertPhrasesWithNested(dao, phrases, continuation);
      }
      return PhraseDao.DefaultImpls.updatePhraseWithNested(dao, phrase, continuation);
   }
}
