package v20

/** How a time label orders its title and its time. */
enum class TimeLabelType {
    DriverWaiting
}
