package extensions

/** The simple name of the object's class, as logs and listener names show it. */
fun getTypeName(any: Any): String = any.javaClass.simpleName
