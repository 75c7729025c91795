package lib.download

/**
 * The downloader's error type under the app's own name: the download callback (ResultListener)
 * hands over the PRDownloader Error (`d.a.a`), so both names are the same class.
 */
typealias DownloadError = d.a.a
