/*
 * Function object whose invoke() returns Unit and whose two-argument invoke is a fold step chosen by
 * mode. Mode 1 joins elements into a comma-separated string. Any other mode merges a context
 * element into a context accumulator, replacing any entry with the same key and keeping the
 * continuation interceptor last.
 */
package app.channels;

import kotlin.Unit;
import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class AccumulatorFunction implements Function0, Function2 {

    public final int mode;

    public AccumulatorFunction(int mode) {
        this.mode = mode;
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 1:
                String acc = (String) obj;
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                Intrinsics.checkNotNullParameter(acc, "acc");
                // The first element gives no leading separator: "" with X gives "X", then "X" with
                // Y gives "X, Y".
                return acc.length() == 0 ? element.toString() : acc + ", " + element;
            default:
                CoroutineContext context = (CoroutineContext) obj;
                CoroutineContext.Element added = (CoroutineContext.Element) obj2;
                CoroutineContext result = added;
                Intrinsics.checkNotNullParameter(context, "acc");
                // Removing the added element's key first means the new element replaces any
                // existing entry with that key.
                CoroutineContext minusKey = context.minusKey(added.getKey());
                EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
                // Combines the contexts so that the interceptor element stays last.
                if (minusKey != empty) {
                    ContinuationInterceptor.Key interceptorKey = ContinuationInterceptor.Key;
                    ContinuationInterceptor interceptor = (ContinuationInterceptor) minusKey.get(interceptorKey);
                    if (interceptor == null) {
                        // With no interceptor entry, the rest simply comes before the added element.
                        result = new CombinedContext(minusKey, added);
                    } else {
                        CoroutineContext rest = minusKey.minusKey(interceptorKey);
                        if (rest == empty) {
                            result = new CombinedContext(result, interceptor);
                        } else {
                            result = new CombinedContext(new CombinedContext(rest, added), interceptor);
                        }
                    }
                }
                return result;
        }
    }
}
