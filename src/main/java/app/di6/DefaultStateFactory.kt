/*
 * Registers one shared RatingQuestionsQuery under its own type, built with no arguments.
 */
package app.di6

import org.koin.dsl.module
import app.queries.RatingQuestionsQuery

val ratingQuestionsModule = module {

    single<RatingQuestionsQuery> {
        RatingQuestionsQuery()
    }

}
