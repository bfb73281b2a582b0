package com.galnevex.common.domain.analytic

/**
 * Follows the activities' lifecycle to mark the analytic session's start and end; the tracker the
 * app registers is also its ActivityLifecycleCallbacks.
 */
interface IAnalyticLifecycleTracker
