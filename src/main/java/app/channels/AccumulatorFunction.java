/*
 * Function object whose a() returns g0.d_2.c and whose two-argument c() is a fold step chosen by
 * mode. Mode 1 joins elements into a comma-separated string. Any other mode merges a j0.f_2
 * element into a j0.h_2 accumulator, replacing any entry with the same key and keeping the
 * j0.d_2.a entry last.
 */
package app.channels;

import kotlin.jvm.internal.Intrinsics;

public final class AccumulatorFunction implements r0.a_2, r0.p_2 {

    public final int mode;

    public AccumulatorFunction(int mode) {
        this.mode = mode;
    }

    @Override
    public Object a() {
        return g0.d_2.c;
    }

    @Override
    public Object c(Object obj, Object obj2) {
        switch (this.mode) {
            case 1:
                String acc = (String) obj;
                j0.f_2 element = (j0.f_2) obj2;
                Intrinsics.checkNotNullParameter(acc, "acc");
                // The first element gives no leading separator: "" with X gives "X", then "X" with
                // Y gives "X, Y".
                return acc.length() == 0 ? element.toString() : acc + ", " + element;
            default:
                j0.h_2 context = (j0.h_2) obj;
                j0.f_2 added = (j0.f_2) obj2;
                j0.h_2 result = added;
                Intrinsics.checkNotNullParameter(context, "acc");
                // Removing the added element's key first means the new element replaces any
                // existing entry with that key.
                j0.h_2 minusKey = context.minusKey(added.getKey());
                j0.i_2 empty = j0.i_2.a;
                // Combines the contexts so that the interceptor element stays last.
                if (minusKey != empty) {
                    j0.d_2 interceptorKey = j0.d_2.a;
                    j0.e_2 interceptor = (j0.e_2) minusKey.get(interceptorKey);
                    if (interceptor == null) {
                        // With no j0.d_2.a entry, the rest simply comes before the added element.
                        result = new j0.b_2(minusKey, added);
                    } else {
                        j0.h_2 rest = minusKey.minusKey(interceptorKey);
                        if (rest == empty) {
                            result = new j0.b_2(result, interceptor);
                        } else {
                            result = new j0.b_2(new j0.b_2(rest, added), interceptor);
                        }
                    }
                }
                return result;
        }
    }
}
