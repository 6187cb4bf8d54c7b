package app.di2;

import a6.g0_2;
import multiplecontents.MultipleContentsHandler;
import app.phrase.repository.PhraseRepository;

/**
 * Despite the class name, this builds a MultipleContentsHandler, not a view model. The repository
 * is cast only when it is handed to the constructor.
 */
public final class ViewModelUseCaseFactory extends q5.j_2 implements p5.p_2 {
    public static final ViewModelUseCaseFactory instance = new ViewModelUseCaseFactory();

    public ViewModelUseCaseFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object it) {
        w7.a_2 $this$factory = (w7.a_2) receiver;
        t7.a_2 worker = (t7.a_2) it;
        g0_2.f($this$factory, "$this$factory");
        g0_2.f(worker, "it");
        Object object = $this$factory.a(q5.u_2.a(PhraseRepository.class), null, null);
        return new MultipleContentsHandler((PhraseRepository) object);
    }
}
