/*
 * Forwards to the view model's repository to load the installed applications.
 */
package app.ui.filter

class LoadAllInstalledApplications(private val viewModel: BlacklistViewModel) {
    suspend operator fun invoke() = viewModel.repository.loadInstalledApplications()
}
