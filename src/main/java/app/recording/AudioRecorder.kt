/*
 * Records microphone audio as AAC in MPEG-4 files, optionally split into numbered segments of at
 * most a given length, and hands each finished segment to a FileListener. A MediaRecorder is
 * prepared for each segment path and then started. After a segment ends, that recorder is either
 * reset and reconfigured for the next index, or replaced by a fresh one while the old one finishes
 * stopping. When a limit is set, a Timer fires rotateSegment on its own thread once the segment's
 * remaining time runs out. Pause and stop requests that arrive during a segment switch are parked
 * through the transition flag and replayed afterwards. initialize prepares the first recorder, and
 * the public calls then move it through the RecordState values.
 */
package app.recording

import android.content.Context
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaFormat
import android.media.MediaRecorder
import android.os.Build
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.util.LinkedList
import java.util.Locale
import java.util.Queue
import java.util.Timer
import java.util.TimerTask

class AudioRecorder {

    /**
     * Marks whether a segment switch (CHANGING) or the replay of its parked request (RESUMING) is
     * running, so that deferState can hold back requests meanwhile.
     */
    enum class TransitionState {
        CHANGING,
        RESUMING,
        IDLE
    }

    /**
     * code orders the states for isAtLeast; for example PAUSED(3) is at least STARTED(2).
     */
    enum class RecordState(private val code: Int) {
        NOT_INITIALIZED(0),
        NOT_STARTED(1),
        STARTED(2),
        PAUSED(3),
        STOPPED(4),
        RESUMED(5);

        fun isOneOf(vararg status: RecordState): Boolean = status.contains(this)

        fun isAtLeast(state: RecordState): Boolean = code >= state.code
    }

    interface ErrorListener {
        fun onError()
    }

    interface FileListener {
        fun onFileReady(file: File)
        fun onFinished()
    }

    /**
     * Counts down a per-segment budget of total milliseconds; start stamps the current time and
     * returns what is left, which startTimer uses as the rotation delay.
     */
    class ElapsedTimer(private val total: Long) {
        private var remaining = total
        private var startedAt: Long? = null

        fun reset() {
            startedAt = null
            remaining = total
        }

        /**
         * Takes the time passed since start off remaining; before start, or after reset, it
         * returns remaining unchanged (total after reset).
         */
        fun getRemainingMillis(): Long {
            return startedAt?.let {
                remaining -= System.currentTimeMillis() - it
                remaining
            } ?: remaining
        }

        fun start(): Long {
            startedAt = System.currentTimeMillis()
            return remaining
        }
    }

    var state = RecordState.NOT_INITIALIZED

    private val extension = "m4a"
    private var context: Context? = null
    private var listener: FileListener? = null
    private var errorListener: ErrorListener? = null
    private var folder: File? = null
    private var fileName: String? = null
    private var fileIndex = 0
    private var limitMillis: Long? = null
    private var elapsedTimer: ElapsedTimer? = null
    /**
     * Highest AAC encoder bitrate found on the device, or null if none, in which case
     * configureRecorder leaves the encoder default.
     */
    private var bitRate: Int? = this.findMaxBitrate()
    private var timer: Timer? = null
    /**
     * Timers of stopped recorders whose release is still pending; while any exist, startRecorder
     * builds a new recorder instead of reusing the busy one.
     */
    private val pendingDeletes: Queue<Timer> = LinkedList()
    private var recorder: MediaRecorder? = null
    private var transition = TransitionState.IDLE
    /**
     * Request made while transition is RESUMING, replayed by applyQueuedState.
     */
    private var resumeState: RecordState? = null
    /**
     * Request made while transition is CHANGING; handlePendingState acts on it once the new
     * segment is ready.
     */
    private var pendingState: RecordState? = null

    private inline fun <A : Any, B : Any, R> ifBothNonNull(a: A?, b: B?, f: (A, B) -> R): R? {
        return if (a != null && b != null) f(a, b) else null
    }

    /**
     * Closes the current segment and moves to the next file; it is run by the Timer thread or by
     * pause. If canStop refuses, only the budget and the timer are cleared.
     */
    private fun rotateSegment() {
        listOf(elapsedTimer).forEach { it?.reset() }
        cancelTimer()

        if (!canStop()) return

        switchRecorder()
        handlePendingState()
    }

    /**
     * Scans every codec for an encoder with AAC capabilities and keeps the largest upper bitrate
     * bound.
     */
    private fun findMaxBitrate(): Int? =
        MediaCodecList(MediaCodecList.ALL_CODECS)
            .codecInfos
            .mapNotNull {
                if (it != null && it.isEncoder) {
                    it.aacCapabilities()?.audioCapabilities?.bitrateRange?.upper;
                } else null
            }.maxOrNull()



    /**
     * getCapabilitiesForType throws when the codec lacks the type, so such codecs yield null here.
     */
    private fun MediaCodecInfo.aacCapabilities() =
        runCatching {
            getCapabilitiesForType(MediaFormat.MIMETYPE_AUDIO_AAC)
        }.getOrNull()

    /**
     * Creates a fresh recorder only while a stopped one is still waiting to be released.
     */
    private fun flushPending() {
        if (pendingDeletes.isNotEmpty()) startRecorder()
    }

    /**
     * Without a folder or file name there is no path, so no recorder is made and the state falls
     * back to NOT_INITIALIZED.
     */
    private fun createRecorder(): MediaRecorder? =
        fileFor(fileIndex)?.absolutePath?.let { path ->
            createNewRecorder().also { configureRecorder(it, path) }
        } ?: run {
            state = RecordState.NOT_INITIALIZED
            null
        }

    /**
     * A null remaining time, meaning no limit, never counts as within the limit.
     */
    private fun Long?.isWithinLimit(duration: Long) = this?.let { it <= duration } ?: false

    private fun startIfAllowed() {
        if (canStart()) startRecording()
    }

    // Remembers the requested state while a segment change or resume is in progress
    private fun deferState(p: RecordState): Boolean {
        when (transition) {
            TransitionState.CHANGING -> pendingState = p
            TransitionState.RESUMING -> resumeState = p
            TransitionState.IDLE -> Unit
        }
        return transition == TransitionState.IDLE
    }

    /**
     * MediaRecorder needs this order: source, then output format, then encoder and output file,
     * then prepare. A first preparation moves NOT_INITIALIZED to NOT_STARTED; any other state is
     * kept.
     */
    private fun configureRecorder(recorder: MediaRecorder, path: String) {
        recorder.apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            bitRate?.let { setAudioEncodingBitRate(it) }
            setOutputFile(path)
            errorListener?.let { h -> setOnErrorListener {
                _, _, _ -> h.onError()
            } }
            prepare()
            if (isInState(RecordState.NOT_INITIALIZED))
                state = RecordState.NOT_STARTED
        }
    }

    /**
     * An existing recorder is reused for the current index; this relies on releaseRecording with a
     * file having reset it first.
     */
    private fun startRecorder() {
        if (pendingDeletes.isNotEmpty())
            recorder = null

        val current = recorder
        if (current == null) {
            recorder = createRecorder()
        } else {
            ifBothNonNull(current, pathFor(fileIndex)) { rec, s ->
                configureRecorder(rec, s)
            }
        }
    }

    /**
     * Starts the prepared recorder and, when there is a limit, schedules rotation after the
     * remaining budget.
     */
    private fun startRecording() {
        recorder?.let {
            it.start()
            state = RecordState.STARTED
            elapsedTimer?.let { elapsed ->  startTimer(elapsed.start()) }
        }
    }

    /**
     * Stops and releases the recorder without handing out a file; onDone runs before onFinished is
     * sent.
     */
    private fun stopAndRelease(recorder: MediaRecorder, onDone: () -> Unit = {}) {
        releaseRecording(recorder)
        elapsedTimer?.reset()
        cancelTimer()
        onDone()
        listener?.onFinished()
    }

    /**
     * Used where nothing is being recorded: the prepared file for the current index is removed.
     */
    private fun releaseRecorder() {
            recorder?.release()
            fileFor(fileIndex)?.let { deleteFile(it) }
    }

    private fun stopActiveRecorder() {
        recorder?.let {
            stopAndRelease(it) { fileFor(fileIndex)?.let { f -> deleteFile(f) } }
        }
    }

    /**
     * Drops the current recorder and sets RESUMED, a state from which initialize accepts new
     * settings.
     */
    fun prepareResume() {
        recorder?.let { stopAndRelease(it) }
        recorder = null
        state = RecordState.RESUMED
    }

    /**
     * Runs with transition set to RESUMING, so pause or finish requests made meanwhile land in
     * resumeState and are replayed by applyQueuedState after the switch to IDLE. With no pending
     * request, or with STARTED, the new segment starts at once if the state allows it.
     */
    private fun handlePendingState() {
        transition = TransitionState.RESUMING
        when (pendingState) {
            RecordState.STOPPED -> setStoppedPending()
            RecordState.PAUSED -> setPaused()
            null, RecordState.STARTED -> resumePending()
            RecordState.NOT_INITIALIZED, RecordState.NOT_STARTED, RecordState.RESUMED -> Unit
        }
        transition = TransitionState.IDLE
        applyQueuedState()
    }

    /**
     * pendingState stays PAUSED, which lets canResume and resume start the next segment that is
     * already prepared.
     */
    private fun setPaused() {
        state = RecordState.PAUSED
        cancelTimer()
    }

    private fun resumePending() {
        startIfAllowed()
        pendingState = null
    }

    private fun setStoppedPending() {
        state = RecordState.STOPPED
        cancelTimer()
        pendingState = null
    }

    /**
     * Does nothing if a timer already runs. The task repeats every delay ms, but rotateSegment
     * cancels it and startRecording sets a new one for each segment.
     */
    private fun startTimer(delay: Long) {
        if (timer == null)
            timer = Timer()
                .also {
                    it.schedule(
                        object : TimerTask() {
                            override fun run() {
                                rotateSegment()
                            }
                        }, delay, delay
                    )
                }
    }

    /**
     * After 500 ms the old recorder is stopped and reset, and its file is handed to the listener.
     * If it is still the current recorder, it is then reconfigured for the next index. Example:
     * finishing segment 2 stores file 02, fileIndex becomes 3, and the timer later prepares file
     * 03.
     */
    private fun scheduleDelete(recorder: MediaRecorder, file: File) {
        val newTimer = Timer()
        newTimer.schedule(object : TimerTask() {
            override fun run() {
                releaseRecording(recorder, file)
                if (recorder == this@AudioRecorder.recorder)
                    startRecorder()
                pendingDeletes.remove(newTimer)
            }
        }, 500)
        pendingDeletes.add(newTimer)
    }

    /**
     * With a file, the recorder is reset for reuse and the file is passed on; without one, the
     * recorder is released for good.
     */
    private fun releaseRecording(recorder: MediaRecorder, file: File? = null) {
        // MediaRecorder.stop throws RuntimeException when it is stopped before any valid audio was
        // received.
        try {
            recorder.stop()
        } catch (e: RuntimeException) {
            // The segment could not be stopped cleanly, so its file is discarded
            (file ?: fileFor(fileIndex))?.let { deleteFile(it) }

            file?.let { CoroutineScope(Dispatchers.IO)
                .launch { listener?.onFinished() } }
        }
        if (file != null) {
            recorder.reset()
            listener?.let { saveFile(it, file) }
        }
        else
            recorder.release()
    }

    /**
     * Listener callbacks run on an IO coroutine, not on the caller's thread.
     */
    private fun saveFile(listener: FileListener, file: File) {
        CoroutineScope(Dispatchers.IO)
            .launch { listener.onFileReady(file) }
    }

    private fun fileFor(index: Int): File? = pathFor(index)?.let { File(it) }

    /**
     * Only STOPPED and PAUSED are replayed; any other queued value is dropped.
     */
    private fun applyQueuedState() {
        resumeState?.let { queued ->
            when (queued) {
                RecordState.STOPPED -> finishRecording()
                RecordState.PAUSED -> pause()
                else -> Unit
            }
            resumeState = null
        }
    }

    /**
     * Example: folder /rec, name talk and index 3 give /rec/talk-file_03.m4a, and indexes above 99
     * simply get more digits. The result is null if the folder or name is unset.
     */
    private fun pathFor (index: Int) =
        folder?.path?.let { path ->
            fileName?.let {
                "$path/$it-file_${
                    String.format(Locale.FRENCH, "%02d", index)
                }.$extension"
            }
        }

    // Guard predicates
    private fun canInitialize() =
        isInState(
            RecordState.NOT_INITIALIZED, RecordState.NOT_STARTED,
            RecordState.STOPPED, RecordState.RESUMED
        )

    /**
     * STARTED is included so a rotation can start the freshly prepared segment while the state
     * still reads STARTED.
     */
    private fun canStart() =
        isInState(
            RecordState.NOT_STARTED, RecordState.STOPPED,
            RecordState.STARTED, RecordState.RESUMED
        )

    /**
     * MediaRecorder.pause needs API 24 (N). While a switch runs, the request is parked and this
     * returns false.
     */
    private fun canPause() =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                && isInState(RecordState.STARTED)
                && deferState(RecordState.PAUSED)

    /**
     * Also accepts STARTED with a parked pause, so a resume can answer a pause that was parked
     * during a switch.
     */
    private fun canResume() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
            && (isInState(RecordState.PAUSED) ||
            (isInState(RecordState.STARTED) && pendingState == RecordState.PAUSED))
            && deferState(RecordState.STARTED)

    private fun canBeginRecording() =
        isInState(RecordState.NOT_STARTED, RecordState.STOPPED, RecordState.RESUMED)

    private fun canStop() =
        isInState(RecordState.STARTED, RecordState.PAUSED)
                && deferState(RecordState.STOPPED)

    private fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    /**
     * The index moves on even if no recorder or file existed.
     */
    private fun switchRecorder() {
        transition = TransitionState.CHANGING
        ifBothNonNull(recorder, fileFor(fileIndex)) { r, file ->
            releaseRecording(r, file)
        }
        fileIndex++
        startRecorder()
    }

    /**
     * On API 31 and later, the recorder is built with the context when one is set.
     */
    private fun createNewRecorder(): MediaRecorder {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            context?.let{ MediaRecorderFactory.create(it) }
                ?: MediaRecorder()
        } else MediaRecorder()
    }

    private fun deleteFile(file: File) {
        if (file.exists()) file.delete()
    }

    fun isInState(vararg status: RecordState): Boolean = status.contains(state)

    /**
     * Example: with a 60000 ms limit and 800 ms left, the segment is closed and the next one
     * prepared instead of pausing, and pendingState STARTED makes resume start that new file.
     * Otherwise the recorder pauses and the rotation timer stops.
     */
    fun pause() {
        if (canPause()) {
            state = RecordState.PAUSED
            if (elapsedTimer?.getRemainingMillis().isWithinLimit(1000)) {
                rotateSegment()
                pendingState = RecordState.STARTED
            } else {
                recorder?.pause()
                cancelTimer()
            }
        }
    }

    /**
     * Stops whatever is running, deletes the file for the current index, and returns to
     * NOT_INITIALIZED with index 0.
     */
    fun reset() {
        when (state) {
            RecordState.NOT_INITIALIZED -> Unit

            RecordState.NOT_STARTED,
            RecordState.STOPPED,
            RecordState.RESUMED -> releaseRecorder()

            RecordState.PAUSED,
            RecordState.STARTED -> stopActiveRecorder()
        }

        fileIndex = 0
        recorder = null
        state = RecordState.NOT_INITIALIZED
    }

    /**
     * A parked pause or start means the recorder was prepared for a new segment, so it is started
     * rather than resumed. Otherwise a real pause is resumed and the timer restarts with the
     * budget left.
     */
    fun resume() {
        if (!canResume()) return

        if (pendingState?.isOneOf(RecordState.PAUSED, RecordState.STARTED) == true) {
            pendingState = null
            startRecording()
        } else if (state == RecordState.STOPPED) {
            startRecording()
        } else {
            recorder?.resume()
            state = RecordState.STARTED
            elapsedTimer?.let { startTimer(it.start()) }
        }
    }

    /**
     * Ignored while recording or paused. The segment budget is created only when the limit is
     * non-null, and the first recorder is prepared for startIndex.
     */
    fun initialize(context: Context, outputFolder: File, fileName: String,
                   startIndex: Int, state: RecordState, limit: Long?,
                   listener: FileListener?, errorListener: ErrorListener?) {
        if (canInitialize()) {
            this.context = context
            this.folder = outputFolder
            this.fileName = fileName
            this.fileIndex = startIndex
            this.state = state
            this.limitMillis = limit
            this.listener = listener
            limit?.let { this.elapsedTimer = ElapsedTimer(it) }
            this.errorListener = errorListener
            startRecorder()
        }
    }

    /**
     * Starts recording from NOT_STARTED, STOPPED or RESUMED, first building a new recorder if the
     * last one is still being released.
     */
    fun stop() {
        if (canBeginRecording()) {
            flushPending()
            startIfAllowed()
        }
    }

    /**
     * Acts only from STARTED or PAUSED. The index is advanced at once, and scheduleDelete stops
     * the recorder 500 ms later.
     */
    fun finishRecording() {
        if (canStop()) {
            state = RecordState.STOPPED
            val file = fileFor(fileIndex)
            fileIndex++
            elapsedTimer?.reset()
            cancelTimer()
            ifBothNonNull(recorder, file) { r, f ->
                scheduleDelete(r, f)
            }
        }
    }
}
