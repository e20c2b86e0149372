/*
 * Registers one shared BottomSheetStateEventSubject, so every lookup receives the same subject.
 */
package app.di6

import org.koin.dsl.module
import app.subjects.BottomSheetStateEventSubject

val profileModule = module {
    single {
        BottomSheetStateEventSubject()
    }
}
