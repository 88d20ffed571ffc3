package app.subscription

import com.google.android.gms.tasks.CancellationTokenSource
import com.lyrebirdstudio.aspectratiorecyclerviewlib.aspectratio.AspectRatioRecyclerView
import ga.c0_2
import ga.d1
import ga.p1_2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.a0_2
import kotlin.jvm.internal.d0_2

/**
 * One class serves many callbacks. kind picks the behaviour and the type that target is cast to,
 * and a mismatched target throws ClassCastException.
 */
class DispatchLambda(val target: Any?, val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Only kinds 11, 12 and 14 and the fallback reach this method. Elements are added in call
     * order, which fixes their indices.
     */
    fun buildDescriptor(builder: ea.a_2) {
        when (kind) {
            11 -> {
                val serializer = (target as da.a_2).b
                val annotations = serializer?.descriptor?.annotations
                builder.a = annotations ?: z8.u_2.b
            }
            12 -> {
                // "type" is added before "value", so they are elements 0 and 1.
                ea.a_2.a(builder, "type", p1_2.b)
                val serializer = target as da.f_2
                ea.a_2.a(
                    builder, "value",
                    kotlin.jvm.internal.k_2.r(
                        "kotlinx.serialization.Polymorphic<" + (serializer.a as kotlin.jvm.internal.e).b() + ">",
                        ea.k_2.a, arrayOf<ea.g_2>(), g1.k_2.o
                    )
                )
                builder.a = serializer.b
            }
            14 -> {
                builder.a = (target as c0_2).d_3
            }
            else -> {
                val serializer = target as da.a_2
                ea.a_2.a(builder, "first", serializer.b.descriptor)
                ea.a_2.a(builder, "second", (serializer.d_3 as da.c_2<*>).descriptor)
                ea.a_2.a(builder, "third", (serializer.e as da.c_2<*>).descriptor)
            }
        }
    }

    /**
     * Kinds 8–18 forward to the typed helpers below. Any kind above 18 ignores arg and returns
     * target.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                (target as SalesPageFragment).isReady = arg as Boolean
                Unit
            }
            1 -> {
                val item = arg as h7.b_2
                val view = target as AspectRatioRecyclerView
                val list = view.H0
                // If item is not in H0, index is -1 and is passed on unchanged.
                val index = list.indexOf(item)
                view.f0(index)
                view.F0 = index
                view.H0 = list
                view.G0.b(list)
                view.I0?.invoke(item)
                Unit
            }
            // This is an identity check, so a collection that contains itself prints a placeholder
            // instead of recursing forever.
            2 -> if (arg === target as z8.a_2<*>) "(this Collection)" else arg.toString()
            3 -> {
                val entry = arg as Map.Entry<*, *>
                val map = target as z8.f_2<*, *>
                val builder = StringBuilder()
                val key = entry.key
                // Keys and values that are the map itself get the same placeholder, e.g. "(this
                // Map)=1".
                val builder1 = builder.append(if (key === map) "(this Map)" else key.toString()).append('=')
                val value = entry.value
                builder1.append(if (value !== map) value.toString() else "(this Map)").toString()
            }
            4 -> {
                (target as ArrayList<String>).add(arg as String)
                Unit
            }
            5 -> {
                val projection = arg as q9.s_2
                val variance = projection.a
                // A null variance means a star projection, printed as "*".
                if (variance == null) {
                    "*"
                } else {
                    val type = projection.b
                    val text = (type as? d0_2)?.a(true) ?: type.toString()
                    // Ordinal 0 prints the bare type, 1 adds "in " and 2 adds "out ". Any other
                    // ordinal throws.
                    when (variance.ordinal) {
                        0 -> text
                        1 -> "in $text"
                        2 -> "out $text"
                        else -> throw s.a_2(7)
                    }
                }
            }
            6 -> androidx.compose.ui.input.pointer.a_2.n(StringBuilder(), target as String, arg as String)
            7 -> s9.i_2.v1(target as CharSequence, arg as p9.g_2)
            8 -> {
                invoke(arg as Throwable?)
                Unit
            }
            9 -> {
                invoke(arg as Throwable?)
                Unit
            }
            10 -> {
                invoke(arg as Throwable?)
                Unit
            }
            11 -> {
                buildDescriptor(arg as ea.a_2)
                Unit
            }
            12 -> {
                buildDescriptor(arg as ea.a_2)
                Unit
            }
            13 -> describeElement((arg as Number).toInt())
            14 -> {
                buildDescriptor(arg as ea.a_2)
                Unit
            }
            15 -> describeElement((arg as Number).toInt())
            16 -> {
                buildDescriptor(arg as ea.a_2)
                Unit
            }
            17 -> {
                acceptElement(arg as ha.j_2)
                Unit
            }
            18 -> {
                acceptElement(arg as ha.j_2)
                Unit
            }
            else -> target as da.c_2<*>
        }
    }

    fun describeElement(index: Int): String {
        return when (kind) {
            13 -> {
                val descriptor = target as ea.h_2
                // Produces "name: text" for the element at index; an out-of-range index throws.
                descriptor.f[index] + ": " + descriptor.g[index].i()
            }
            else -> {
                val descriptor = target as d1
                descriptor.e[index] + ": " + descriptor.h(index).i()
            }
        }
    }

    fun acceptElement(node: ha.j_2) {
        when (kind) {
            17 -> {
                val encoder = target as ia.c_2
                // The string taken from encoder.a becomes the key for node; a result that is not a
                // String throws ClassCastException.
                encoder.O(z8.s_2.n0(encoder.a) as String, node)
            }
            else -> {
                (target as a0_2<Any?>).b = node
            }
        }
    }

    /**
     * cause is ignored in every branch. Kind 8 resumes with Unit, kind 9 calls b(), and everything
     * else cancels the token source.
     */
    fun invoke(cause: Throwable?) {
        when (kind) {
            8 -> (target as u9.k_2<Unit>).resumeWith(Result.success(Unit))
            9 -> (target as ba.g_2).b()
            else -> (target as CancellationTokenSource).cancel()
        }
    }
}
