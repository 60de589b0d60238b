/*
 * Wraps a list of strings so that toString joins them with one separator: comma in the base class,
 * and space, tab or pipe in its three subclasses, which override only toString and pass both
 * constructors through to the base.
 */
package com.galtedor.bora.api.client.model

import java.util.Arrays

class CollectionFormats {
    open class CSVParams(var params: List<String>) {
        /**
         * Spreads the vararg array into Arrays.asList, a fixed-size list; for example
         * CSVParams("a", "b") prints "a,b".
         */
        constructor(vararg params: String) : this(Arrays.asList(*params))

        override fun toString(): String {
            // An empty list yields an empty string.
            return params.joinToString(",")
        }
    }

    class SSVParams : CollectionFormats.CSVParams {
        constructor(params: List<String>) : super(params)
        constructor(vararg params: String) : super(*params)

        override fun toString(): String {
            return params.joinToString(" ")
        }
    }

    class TSVParams : CollectionFormats.CSVParams {
        constructor(params: List<String>) : super(params)
        constructor(vararg params: String) : super(*params)

        override fun toString(): String {
            return params.joinToString("\t")
        }
    }

    class PIPESParams : CollectionFormats.CSVParams {
        constructor(params: List<String>) : super(params)
        constructor(vararg params: String) : super(*params)

        override fun toString(): String {
            return params.joinToString("|")
        }
    }
}
